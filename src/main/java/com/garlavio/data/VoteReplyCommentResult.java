/*
 * Response wrapper built on BaseResult; getData returns a single VoteComment, or null if it was
 * never assigned.
 */
package com.garlavio.data;

/**
 * 投票收到回复的结果
 */

public final class VoteReplyCommentResult extends BaseResult {
    public static final int $stable = 8;
    private VoteComment data;

    public final VoteComment getData() {
        return this.data;
    }

}
