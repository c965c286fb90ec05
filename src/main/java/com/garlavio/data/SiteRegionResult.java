/*
 * Result whose nested Data holds a single immutable siteRegion string, which the no-argument
 * constructor leaves null.
 */
package com.garlavio.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SiteRegionResult extends BaseResult {
    public static final int $stable = 0;

    public static final class Data {
        public static final int $stable = 0;

        private final String siteRegion;

        public Data() {
            // Mask 1 sets the only bit, so siteRegion becomes null.
            this(null, 1, null);
        }

        public Data(String siteRegion) {
            this.siteRegion = siteRegion;
        }

        public /* synthetic */ Data(
                String siteRegion, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this((i & 1) != 0 ? null : siteRegion);
        }

        public final String getSiteRegion() {
            return this.siteRegion;
        }
    }

    /**
     * Has no initializer or setter here, so getData can return null.
     */
    private Data data;

    public final Data getData() {
        return this.data;
    }
}
