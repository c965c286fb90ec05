/*
 * Holds aggregate review data: a total count, a rating, an isEvaluate flag and a list of Review
 * entries, all fixed once constructed.
 */
package com.garlavio.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class ReviewSummary {
    public static final int $stable = 8;
    /**
     * This is a boxed Long, so a missing count stays null instead of reading as zero, and callers
     * that unbox it must check for null first.
     */
    private final Long evaluateCount;
    private final String evaluateRating;
    private final boolean isEvaluate;
    private final List<Review> list;

    public ReviewSummary() {
        // Mask 15 sets all four bits, so count, rating and list become null and isEvaluate becomes
        // false.
        this(null, null, false, null, 15, null);
    }

    public ReviewSummary(Long evaluateCount, String evaluateRating, boolean isEvaluate, List<Review> list) {
        this.evaluateCount = evaluateCount;
        this.evaluateRating = evaluateRating;
        this.isEvaluate = isEvaluate;
        this.list = list;
    }

    public /* synthetic */ ReviewSummary(
            Long evaluateCount, String evaluateRating, boolean isEvaluate, List list,
            int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 1, 2, 4 and 8 select evaluateCount, evaluateRating, isEvaluate and list, in that
        // order.
        this((i & 1) != 0 ? null : evaluateCount, (i & 2) != 0 ? null : evaluateRating,
                (i & 4) != 0 ? false : isEvaluate, (i & 8) != 0 ? null : list);
    }

    public final Long getEvaluateCount() {
        return this.evaluateCount;
    }

    public final String getEvaluateRating() {
        return this.evaluateRating;
    }

    public final List<Review> getList() {
        return this.list;
    }

    public final boolean isEvaluate() {
        return this.isEvaluate;
    }
}
