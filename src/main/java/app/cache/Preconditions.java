/*
 * Argument checks that throw IllegalArgumentException or NullPointerException with a message, plus
 * two shared ServiceKey constants.
 */
package app.cache;

import keys.ServiceKey;

public abstract class Preconditions {
    public static final ServiceKey TYPE_TWO = new ServiceKey(2);
    public static final ServiceKey TYPE_THREE = new ServiceKey(3);


    /**
     * The message comes first and the condition second; a false condition throws.
     */
    public static void checkArgument(String message, boolean b) {
        if (!b) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkNotNull(Object object) {
        checkNotNull(object, "Argument must not be null");
    }

    public static void checkNotNull(Object object, String msg) {
        if (object == null) throw new NullPointerException(msg);
    }

}
