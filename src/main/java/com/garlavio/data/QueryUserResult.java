/*
 * Response wrapper whose Data carries a list of User.UserInfo entries. getData and getList can
 * each return null, so both need checking.
 */
package com.garlavio.data;

import java.util.List;

public final class QueryUserResult extends BaseResult {

    public static final int $stable = 8;

    private Data data;

    public final Data getData() {
        return this.data;
    }

    public static final class Data {

        public static final int $stable = 8;

        private List<User.UserInfo> list;

        public final List<User.UserInfo> getList() {
            return this.list;
        }
    }
}
