package text;

/**
 * Joins a label and a value into one log line ("null" for a missing value).
 */
public final class TextJoin {
    private TextJoin() {
    }

    public static String join(String label, Object value) {
        return label + value;
    }
}
