/*
 * Result type whose payload is a Data holding three strings named appKey, appSecret and publicKey.
 * The status fields come from BaseResult, and toString adds the inherited text after the payload.
 */
package com.garlavio.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AppKeys extends BaseResult {
    public static final int $stable = 0;
    private Data data;

    public final Data getData() {
        return this.data;
    }

    @Override
    public String toString() {
        return "AppKeys(data=" + this.data + ") " + super.toString();
    }

    /**
     * Immutable holder: all three fields are final and are set only through the constructors.
     */
    public static final class Data {
        public static final int $stable = 0;
        private final String appKey;
        private final String appSecret;
        private final String publicKey;

        public Data() {
            // Mask 7 sets bits 0 to 2, so all three fields default to null.
            this(null, null, null, 7, null);
        }

        public final String getAppKey() {
            return this.appKey;
        }

        public final String getAppSecret() {
            return this.appSecret;
        }

        public final String getPublicKey() {
            return this.publicKey;
        }

        @Override
        public String toString() {
            String appKey = this.appKey;
            String appSecret = this.appSecret;
            return "Data(appKey=" + appKey + ", appSecret=" + appSecret + ", publicKey=" + this.publicKey + ")";
        }

        public Data(String appKey, String appSecret, String publicKey) {
            this.appKey = appKey;
            this.appSecret = appSecret;
            this.publicKey = publicKey;
        }

        public Data(String appKey, String appSecret, String publicKey, int mask, DefaultConstructorMarker marker) {
            // Each set bit of mask replaces that parameter with null; mask 2, for example, nulls
            // only appSecret.
            this((mask & 1) != 0 ? null : appKey, (mask & 2) != 0 ? null : appSecret, (mask & 4) != 0 ? null : publicKey);
        }
    }
}
