/*
 * Response wrapper built on BaseResult; getData returns a VoteDetail, or null if it was never
 * assigned.
 */
package com.garlavio.data;

/**
 * 投票详情结果
 * */

public final class VoteDetailResult extends BaseResult {

    public static final int $stable = 8;
    private VoteDetail data;

    public final VoteDetail getData() {
        return this.data;
    }

}
