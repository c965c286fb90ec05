package app.keys;

import androidx.annotation.NonNull;

import app.cache.CachingMap;
import app.collection.ArrayMap;

import java.security.MessageDigest;

/**
 * A set of option values used as a key. Every entry is written into the digest.
 */
public final class Options implements Key {

    public final CachingMap values = new CachingMap(0);

    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
        // Each entry is written through its own option's updater, so the digest covers both the
        // key bytes and the value.
        for (int i = 0; i < values.size; i++) {
            Option option = (Option) values.keyAt(i);
            Object value = values.valueAt(i);
            OptionUpdater updater = option.updater;
            // The key bytes are encoded once and cached on the option.
            if (option.keyBytes == null) {
                // Two threads may both encode here. They produce equal bytes, so the volatile
                // write needs no lock.
                option.keyBytes = option.key.getBytes(Key.CHARSET);
            }
            updater.update(option.keyBytes, value, messageDigest);
        }
    }

    /**
     * Returns the set value for the given option if one is set, or the default value for the given option if one is
     * not set, or null if there is no default value.
     *
     * @param option The option to get a value for.
     */
    public Object getValue(@NonNull Option option) {
        final ArrayMap values = this.values;
        // containsKey is checked instead of testing the result for null, so an option explicitly
        // set to null returns null rather than its default.
        return values.containsKey(option)
                ? values.get(option) : option.defaultValue;
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hashing follow the value map only.
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{" + "values=" + values + '}';
    }
}
