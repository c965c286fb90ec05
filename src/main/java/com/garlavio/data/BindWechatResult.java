/*
 * A WeChat bind response whose data carries the bound identifier. getData and the identifier
 * getter return null while unset.
 */
package com.garlavio.data;

public final class BindWechatResult extends BaseResult {
    public static final int $stable = 8;
    private Data data;

    public final Data getData() {
        return this.data;
    }

    public static final class Data {
        public static final int $stable = 8;
        private String wechatIdentifier;

        public final String getWechatIdentifier() {
            return this.wechatIdentifier;
        }
    }
}
