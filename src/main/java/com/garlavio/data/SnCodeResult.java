/*
 * The answer to an SN code lookup: Data says whether the code exists and holds the code, its SKU
 * name, its SKU number and its channel.
 */
package com.garlavio.data;

public final class SnCodeResult extends BaseResult {
    public static final int $stable = 8;
    private Data data;

    public final Data getData() {
        return this.data;
    }

    public static final class Data {
        public static final int $stable = 8;
        /**
         * This is false unless it is set. The strings below have no defaults and may be null, so
         * this flag is the field to check first.
         */
        private boolean snCodeExists;

        public final boolean getSnCodeExists() {
            return this.snCodeExists;
        }

        private String snCode;
        private String skuName;
        private String skuNo;
        private String channel;

        public final String getSnCode() {
            return this.snCode;
        }

        public final String getSkuName() {
            return this.skuName;
        }

        public final String getSkuNo() {
            return this.skuNo;
        }

        public final String getChannel() {
            return this.channel;
        }
    }
}
