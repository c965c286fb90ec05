/*
 * An immutable pairing of one character style with the start and end offsets it should cover.
 */
package spans;

import android.text.style.CharacterStyle;

public final class SpanRange {
    public final int end;

    public final CharacterStyle span;
    public final int start;

    public SpanRange(CharacterStyle span, int start, int end) {
        this.span = span;
        this.start = start;
        this.end = end;
    }
}
