/*
 * An immutable pair of integer counts, one for points and one for coupons, set once by a
 * constructor and read through getters.
 */
package com.garlavio.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GoodsAssets {
    public static final int $stable = 0;
    private final int donnerPoints;
    private final int myCoupon;
    
    public GoodsAssets() {
        // Mask 3 sets bits 0x1 and 0x2, so both counts become 0 whatever values are passed.
        this(0, 0, 3, null);
    }
    
    public final int getDonnerPoints() {
        return donnerPoints;
    }
    
    public final int getMyCoupon() {
        return myCoupon;
    }
    
    /**
     * There is no range check, so negative counts are stored as given.
     */
    public GoodsAssets(int donnerPoints, int myCoupon) {
        super();
        this.donnerPoints = donnerPoints;
        this.myCoupon = myCoupon;
    }
    
    // Default-argument constructor: each set bit in mask replaces that parameter with its default.
    public GoodsAssets(int donnerPoints, int myCoupon, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : donnerPoints, (mask & 2) != 0 ? 0 : myCoupon);
    }
}
