/*
 * Value holding two ints packed into one long. Equality and hash depend only on the packed value,
 * and format renders it as "TextRange(first, second)". For example, 0x0000000300000007 gives
 * "TextRange(3, 7)".
 */
package app.text;

import app.tracking.Analytics;
import util.PackedInts;

public final class TextRange {
    public static final int STABILITY;
    public static final long ZERO;

    // The upper 32 bits hold the first value, the lower 32 bits the second.
    public final long packedValue;

    public TextRange(long j) {
        this.packedValue = j;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof TextRange) && this.packedValue == ((TextRange) obj).packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return format(this.packedValue);
    }

    static {
        STABILITY = 0;
        ZERO = PackedInts.pack(0, 0);
    }

    public static String format(long j) {
        // The lower half is masked and then cast to int, so 0xFFFFFFFF in the low bits prints as
        // -1.
        return Analytics.appendAndBuild(new StringBuilder("TextRange(").append((int) (j >> 32)).append(", "), (int) (4294967295L & j), ')');
    }
}
