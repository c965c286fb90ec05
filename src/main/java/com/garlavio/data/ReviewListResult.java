/*
 * Result object carrying a ReviewSummary as its data, exposed through a getter with no setter.
 */
package com.garlavio.data;

public final class ReviewListResult extends BaseResult {
    public static final int $stable = 8;
    private ReviewSummary data;

    public final ReviewSummary getData() {
        return this.data;
    }
}
