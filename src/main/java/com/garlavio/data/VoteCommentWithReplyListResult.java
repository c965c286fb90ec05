/*
 * Response wrapper built on BaseResult; getData returns one VoteComment, or null if it was never
 * assigned.
 */
package com.garlavio.data;

/**
 * 回复评论列表结果实体类
 * */

public final class VoteCommentWithReplyListResult extends BaseResult {

    public static final int $stable = 8;
    private VoteComment data;

    public final VoteComment getData() {
        return this.data;
    }

}
