/*
 * Adds a read-only Post payload, with no setter, to BaseResult.
 */
package com.garlavio.data;

public final class PostResult extends BaseResult {
    private Post data;

    public final Post getData() {
        return this.data;
    }
}
