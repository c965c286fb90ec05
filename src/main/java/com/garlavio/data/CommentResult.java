/*
 * A response that carries one Comment as data, or null while unset.
 */
package com.garlavio.data;

public final class CommentResult extends BaseResult {
    public static final int $stable = 8;
    private Comment data;

    public final Comment getData() {
        return this.data;
    }
}
