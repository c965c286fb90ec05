package helpers;

/**
 * Puts a marker before a text, such as the "* " of a required field's note.
 */
public final class IntHasher {
    private IntHasher() {
    }

    public static String concat(String prefix, String text) {
        return prefix + text;
    }
}
