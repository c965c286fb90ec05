/*
 * Response wrapper carrying a single Challenge in data, with a plain getter and setter.
 */
package com.garlavio.data;

/**
 * 挑战赛排名结果
 */
public final class ChallengeRankResult extends BaseResult {
    public static final int $stable = 8;
    private Challenge data;

    public final Challenge getData() {
        return this.data;
    }

    public final void setData(Challenge challenge) {
        this.data = challenge;
    }
}
