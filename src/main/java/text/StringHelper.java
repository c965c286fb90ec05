package text;

/** The feed's debug line of a row's visible bounds: label, top, separator, bottom, then a trailing label. */
public final class StringHelper {
    private StringHelper() {
    }

    public static StringBuilder start(int top, String label, int bottom, String separator, String trailer) {
        return new StringBuilder().append(label).append(top).append(separator).append(bottom).append(trailer);
    }
}
