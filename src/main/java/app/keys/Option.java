package app.keys;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.callbacks.LockHolder;
import util.PreferenceStore;

/**
 * Holds a string key, a default value and the updater used when the option is written into a digest.
 */
public final class Option {

    /**
     * Shared updater given to every option built through of(), so all such options carry this one
     * instance.
     */
    public static final LockHolder NO_OP_UPDATER = new LockHolder(14);

    public final Object defaultValue;
    public final String key;
    public final OptionUpdater updater;

    // Encoded form of the key, filled in lazily.
    public volatile byte[] keyBytes;

    /**
     * The argument order is the reverse of the constructor's: default value first, then key.
     */
    public static Option of(Object defaultValue, @NonNull String key) {
        return new Option(key, defaultValue, NO_OP_UPDATER);
    }

    public Option(@NonNull String key, Object defaultValue, @NonNull OptionUpdater updater) {
        // Null and empty keys are rejected, because equality, hashing and the digest all rest on
        // the key alone.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }

        this.key = key;
        this.defaultValue = defaultValue;
        this.updater = updater;
    }

    @Override
    public boolean equals(Object o) {
        // Options are equal when their keys match; the default value and the updater play no part.
        if (o instanceof Option) {
            Option other = (Option) o;
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return PreferenceStore.append(new StringBuilder("Option{key='"), key, "'}");
    }
}
