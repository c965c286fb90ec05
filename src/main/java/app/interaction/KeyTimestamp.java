/*
 * Pairs a non-null key with a timestamp; the timestamp can be changed later, while the key stays
 * fixed.
 */
package app.interaction;

import kotlin.jvm.internal.Intrinsics;

public final class KeyTimestamp {
    public final String key;
    public long timestamp;

    public KeyTimestamp(String key, long timestamp) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
        this.timestamp = timestamp;
    }
}
