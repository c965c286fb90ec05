/*
 * Bundles a position, a count and a no-argument callback into one immutable value. The callback
 * must be a Kotlin Lambda, because the constructor casts it to one.
 */
package app.common;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Callback with position and count.
 */
public final class IndexedCallback {
    public final int position;
    public final int count;
    public final Lambda callback;

    public IndexedCallback(int position, int count, Function0 callback) {
        this.position = position;
        this.count = count;
        this.callback = (Lambda) callback;
    }
}
