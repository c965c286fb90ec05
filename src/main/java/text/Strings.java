package text;

/** String joining the compiled code inlined: concat(value, prefix) is prefix followed by value. */
public final class Strings {
    private Strings() {
    }

    /** For example concat(5, "0") is "05", the countdown's two-digit label. */
    public static String concat(Object value, String prefix) {
        return prefix + value;
    }
}
