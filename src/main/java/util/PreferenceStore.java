package util;

import com.tencent.mmkv.MMKV;

/**
 * Strings read from the app's settings store and strings joined from their parts, one class under
 * the many package names the files import it from.
 */
public final class PreferenceStore {
    private PreferenceStore() {
    }

    /**
     * The string stored under key, or def when there is none. A null store means the app's
     * default store; name is the store's name for messages only.
     */
    public static String getString(MMKV mmkv, String name, String key, String def, int mask) {
        MMKV store = mmkv != null ? mmkv : MMKV.defaultMMKV(2, null);
        return store.getString(key, def);
    }

    public static String getString$default(MMKV mmkv, String name, String key, String def, int mask) {
        return getString(mmkv, name, key, def, mask);
    }

    public static String readString(MMKV mmkv, String name, String key, String def, int mask) {
        return getString(mmkv, name, key, def, mask);
    }

    /** The parts joined in order. */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static String append(Object... parts) {
        return concat(parts);
    }

    public static String appendAndBuild(Object... parts) {
        return concat(parts);
    }

    public static String combineLines(String first, String second) {
        return first + second;
    }

    public static String buildFileName(String name, String extension) {
        return name + extension;
    }

    public static String replaceExtension(String path, String dot, String extension) {
        return path + dot + extension;
    }
}
