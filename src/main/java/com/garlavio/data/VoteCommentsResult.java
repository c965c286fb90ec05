/*
 * Response wrapper built on BaseResult that nests a Data object holding a VoteComment list. Either
 * level may be null, since nothing in this file assigns them.
 */
package com.garlavio.data;

import java.util.List;

/**
 * 投票主评论列表结果
 * */

public final class VoteCommentsResult extends BaseResult{

    public static final int $stable = 8;

    private Data data;
    public final Data getData() {
        return this.data;
    }

    public static final class Data {
        public static final int $stable = 8;
        private List<VoteComment> list;

        public final List<VoteComment> getList() {
            return this.list;
        }

    }
}
