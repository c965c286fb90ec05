/*
 * Collects one caption region into a Cue. Text is typed into a 32-column buffer, and style changes
 * are recorded as positioned entries in styleSpans. Finished rows wait in pendingTexts. build
 * clips every row to the columns left after the indent, then stacks the earlier rows above the
 * styled current row. It also chooses an alignment, maps the indent to a horizontal fraction and
 * turns row into a line value. backspace keeps the style entries in step with the buffer, so their
 * positions never point past the buffer's end.
 */
package ui.subtitle;

import android.graphics.Typeface;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import java.util.ArrayList;

import binding.SignUpVerifyCodeBinding;
import cue.Cue;

/**
 * Builds a caption cue from buffered text and its style changes.
 */
public final class CaptionBuilder {
    /**
     * Each entry holds a buffer position, a style indicator and an underline flag. buildStyledText
     * reads them in list order and treats each position as the start of a style run.
     */
    public final ArrayList<ActionClickListener> styleSpans = new ArrayList<>();
    /**
     * Earlier rows. build appends each one, clipped, with a newline, ahead of the buffer's text.
     */
    public final ArrayList<CharSequence> pendingTexts = new ArrayList<>();
    /**
     * The current row. appendChar caps it at 32 characters.
     */
    public final StringBuilder buffer = new StringBuilder();
    public int mode;
    public int rowCount;
    public int row;
    public int column;
    public int indentOffset;

    /**
     * Clears all state and starts at row 15, column 0, no indent.
     */
    public CaptionBuilder(int mode, int rowCount) {
        this.mode = mode;
        styleSpans.clear();
        pendingTexts.clear();
        buffer.setLength(0);
        row = 15;
        column = 0;
        indentOffset = 0;
        this.rowCount = rowCount;
    }

    public boolean isEmpty() {
        return styleSpans.isEmpty() && pendingTexts.isEmpty() && buffer.length() == 0;
    }

    /**
     * Removes the last character and pulls trailing style entries back with it. Example: buffer
     * "abc" with entries at positions 1 and 3. The entry at 3 becomes 2, and the loop stops at the
     * entry at 1, which stays.
     */
    public void backspace() {
        int bufferLength = buffer.length();
        if (bufferLength > 0) {
            buffer.delete(bufferLength - 1, bufferLength);
            for (int i = styleSpans.size() - 1; i >= 0; i--) {
                ActionClickListener proportionStyleSpan = styleSpans.get(i);
                if (proportionStyleSpan.position == bufferLength) {
                    proportionStyleSpan.position--;
                } else {
                    break;
                }
            }
        }
    }

    /**
     * Characters past the 32nd are dropped silently.
     */
    public void appendChar(char c) {
        if (buffer.length() < 32) {
            buffer.append(c);
        }
    }

    /**
     * cueLength is the width left after the indent. With column 4 and indentOffset 0 it is 28, and
     * every row is clipped to 28 characters.
     */
    public Cue build(int forcedTextAlignment) {
        int indentStartColumn = column + indentOffset;
        int cueLength = 32 - indentStartColumn;

        SpannableStringBuilder clippedCaptionStringBuilder = new SpannableStringBuilder();
        for (int i = 0; i < pendingTexts.size(); i++) {
            CharSequence text = pendingTexts.get(i);
            int value = SignUpVerifyCodeBinding.value;
            if (text.length() > cueLength) {
                text = text.subSequence(0, cueLength);
            }
            clippedCaptionStringBuilder.append(text).append('\n');
        }
        CharSequence text = buildStyledText();
        int value = SignUpVerifyCodeBinding.value;
        if (text.length() > cueLength) {
            text = text.subSequence(0, cueLength);
        }
        clippedCaptionStringBuilder.append(text);

        // Returns null when no row and no buffer text remain after clipping.
        if (clippedCaptionStringBuilder.length() == 0) {
            return null;
        }

        // endPadding counts the whole builder, including earlier rows and newlines. Example:
        // indent 4, cueLength 28, 10 characters gives endPadding 18 and paddingDelta -14.
        int endPadding = cueLength - clippedCaptionStringBuilder.length();
        int paddingDelta = indentStartColumn - endPadding;
        int textAlignment = forcedTextAlignment;
        // Integer.MIN_VALUE means no forced alignment. Only mode 2 picks one from the padding;
        // other modes use 0.
        if (forcedTextAlignment == Integer.MIN_VALUE) {
            if (mode == 2) {
                // Centers when the left and right padding differ by less than 3 or the text
                // overflows. A larger left margin gives 2, otherwise 0 (the earlier example gives
                // 0).
                if ((Math.abs(paddingDelta) < 3) || endPadding < 0) {
                    textAlignment = 1;
                } else if (paddingDelta > 0) {
                    textAlignment = 2;
                } else {
                    textAlignment = 0;
                }
            } else {
                textAlignment = 0;
            }
        }

        float start;
        // Columns are mapped into the 0.1 to 0.9 range. Alignment 0 with indent 4 gives
        // 4/32*0.8+0.1 = 0.2. Alignment 2 with endPadding 18 gives 14/32*0.8+0.1 = 0.45.
        switch (textAlignment) {
            case 2:
                start = (32 - endPadding) / 32.f;
                start = start * 0.8f + 0.1f;
                break;
            case 1:
                start = 0.5f;
                break;
            case 0:
            default:
                start = indentStartColumn / 32.f;
                start = start * 0.8f + 0.1f;
                break;
        }


        // Rows above 7 become negative lines, for example row 15 gives -2. In mode 1 a low row is
        // shifted up by rowCount-1, so row 3 with rowCount 4 gives 0.
        int line = row;
        if (line > 7) {
            line -= 17;
        } else if (mode == 1) {
            line -= (rowCount - 1);
        }

        return new Cue(clippedCaptionStringBuilder, Layout.Alignment.ALIGN_NORMAL, null, null, line, 1,
                Integer.MIN_VALUE, start, textAlignment, Integer.MIN_VALUE, -3.4028235E38F, -3.4028235E38F,
                -3.4028235E38F, false, -16777216, Integer.MIN_VALUE, 0.0F);
    }

    /**
     * Walks the style entries and keeps underline, italic and color runs open until an entry
     * changes them. Each run is closed at that entry's position. Runs still open at the end are
     * closed at the text length.
     */
    public SpannableString buildStyledText() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(buffer);
        final int length = spannableStringBuilder.length();
        int underlineStartPosition = -1;
        int italicStartPosition = -1;
        int foregroundColor = -1;
        int foregroundColorStartPosition = 0;
        int previousIndicator = -1;
        boolean isCurrentItalic = false;

        for (int i = 0; i < styleSpans.size(); i++) {
            ActionClickListener span = styleSpans.get(i);

            // Style 8 leaves the current style unchanged; style 7 means italics
            boolean underline = span.underline;
            int foregroundIndicator = span.style;
            // Italic keeps the current color. Any other indicator except 8 looks its color up in
            // TagLongClickListener.COLORS.
            if (foregroundIndicator != 8) {
                isCurrentItalic = foregroundIndicator == 7;
                if (foregroundIndicator != 7) {
                    previousIndicator = TagLongClickListener.COLORS[foregroundIndicator];
                }
            }

            int nextSpanStart = length;
            if (i + 1 < styleSpans.size()) {
                nextSpanStart = styleSpans.get(i + 1).position;
            }
            // A zero-length entry sets no spans. Its style update above still carries forward to
            // the next entry.
            if (nextSpanStart == span.position) {
                continue;
            }
            // An underline run closes at the first entry without the flag, and a new one opens at
            // the next flagged entry.
            if (underlineStartPosition != -1 && !underline) {
                spannableStringBuilder.setSpan(new UnderlineSpan(), underlineStartPosition, span.position,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                underlineStartPosition = -1;
            } else if (underlineStartPosition == -1 && underline) {
                underlineStartPosition = span.position;
            }
            if (italicStartPosition != -1 && !isCurrentItalic) {
                spannableStringBuilder.setSpan(
                    new StyleSpan(Typeface.ITALIC),
                    italicStartPosition,
                    span.position,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                italicStartPosition = -1;
            } else if (italicStartPosition == -1 && isCurrentItalic) {
                italicStartPosition = span.position;
            }

            // Apply any changes in foreground color
            if (previousIndicator != foregroundColor) {
                // foregroundColor starts at -1, so the first change only opens a run and sets no
                // span.
                if (foregroundColor != -1) {
                    spannableStringBuilder.setSpan(
                        new ForegroundColorSpan(foregroundColor),
                        foregroundColorStartPosition,
                        span.position,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                foregroundColor = previousIndicator;
                foregroundColorStartPosition = span.position;
            }
        }

        // Runs still open are closed at the end, unless they would be empty.
        if (underlineStartPosition != -1 && underlineStartPosition != length) {
            spannableStringBuilder.setSpan(
                new UnderlineSpan(), underlineStartPosition, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (italicStartPosition != -1 && italicStartPosition != length) {
            spannableStringBuilder.setSpan(
                new StyleSpan(Typeface.ITALIC),
                italicStartPosition,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (foregroundColorStartPosition != length && foregroundColor != -1) {
            spannableStringBuilder.setSpan(
                new ForegroundColorSpan(foregroundColor),
                foregroundColorStartPosition,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return new SpannableString(spannableStringBuilder);
    }

}
