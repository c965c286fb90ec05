/*
 * A response whose data is the LearningDetail, or null while unset.
 */
package com.garlavio.data;

public final class LearningDetailResult extends BaseResult {
    public static final int $stable = 8;
    private LearningDetail data;

    public final LearningDetail getData() {
        return this.data;
    }
}
