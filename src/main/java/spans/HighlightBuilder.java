/*
 * Accumulates styled text. appendText adds a chunk to the builder and remembers it as the latest
 * chunk. Spans queued in spans are written by applySpans. highlight first flushes that queue, then
 * finds the first occurrence of content in the latest chunk, or else anywhere in the builder. It
 * then sets a click, colour and style span over that range for each argument that is not null.
 */
package spans;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

public final class HighlightBuilder {

    public final SpannableStringBuilder builder = new SpannableStringBuilder();

    /**
     * Holds only the most recent chunk passed to appendText, not the whole builder text.
     */
    public String text;

    public final ArrayList<SpanRange> spans = new ArrayList<>();

    /**
     * With SPAN_INCLUSIVE_INCLUSIVE, text later inserted at either end of a span becomes
     * part of it. Queued ranges are applied once and then dropped.
     */
    public final void applySpans() {
        Iterator<SpanRange> it = this.spans.iterator();
        while (it.hasNext()) {
            SpanRange next = it.next();
            this.builder.setSpan(next.span, next.start, next.end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        this.spans.clear();
    }

    /**
     * The chunk becomes the last characters of the builder, which highlight relies on when it
     * converts offsets.
     */
    public final void appendText(String text) {
        this.text = text;
        this.builder.append((CharSequence) text);
    }

    public final void highlight(String content, boolean ignoreCase, Integer color, Integer textStyle, Function1 onClick) {
        // Queued spans are flushed first so they land before any highlight spans on the same text.
        applySpans();
        // Position of content in the last appended text, or -1 when absent.
        int index = -1;
        if (ignoreCase) {
            String currentText = this.text;
            if (currentText != null) {
                // With ignoreCase, both sides are lower-cased with Locale.ROOT, so the result does
                // not depend on the device locale.
                String lowerText = currentText.toLowerCase(Locale.ROOT);
                String lowerContent = content.toLowerCase(Locale.ROOT);
                index = StringsKt.indexOf(lowerText, lowerContent, 0, false);
            }
        } else {
            String currentText = this.text;
            if (currentText != null) {
                index = StringsKt.indexOf(currentText, content, 0, false);
            }
        }
        if (index != -1) {
            // This converts an offset within the chunk into a builder offset. With "Hello " then
            // "World" appended, "or" is found at 1 in "World", giving 1 + 11 - 5 = 7. The text
            // field is not null here, because index only leaves -1 when a chunk was searched.
            index += this.builder.length() - this.text.length();
        }
        SpannableStringBuilder spannableStringBuilder = this.builder;
        // Fall back to searching the whole builder.
        if (index == -1) {
            if (ignoreCase) {
                String builderText = spannableStringBuilder.toString();
                String lowerBuilder = builderText.toLowerCase(Locale.ROOT);
                String lowerContent = content.toLowerCase(Locale.ROOT);
                index = StringsKt.indexOf(lowerBuilder, lowerContent, 0, false);
            } else {
                String builderText = spannableStringBuilder.toString();
                index = StringsKt.indexOf(builderText, content, 0, false);
            }
            // Content found nowhere leaves the builder unchanged.
            if (index == -1) {
                return;
            }
        }
        // The end is exclusive: content of length 2 at index 7 covers offsets 7 and 8.
        int length = content.length() + index;
        if (onClick != null) {
            spannableStringBuilder.setSpan(new LinkSpan(onClick), index, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        if (color != null) {
            spannableStringBuilder.setSpan(new ForegroundColorSpan(color.intValue()), index, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        if (textStyle != null) {
            spannableStringBuilder.setSpan(new StyleSpan(textStyle.intValue()), index, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
    }
}
