/*
 * Adds a read-only PostDetail payload, with no setter, to BaseResult.
 */
package com.garlavio.data;

public final class PostDetailResult extends BaseResult {
    private PostDetail data;

    public final PostDetail getData() {
        return this.data;
    }
}
