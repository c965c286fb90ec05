/*
 * Response wrapper whose data field holds one ChallengeDetail, null until it is assigned.
 */
package com.garlavio.data;

/**
 * 挑战赛说明
 */
public final class ChallengeDetailResult extends BaseResult {
    public static final int $stable = 8;
    private ChallengeDetail data;

    public final ChallengeDetail getData() {
        return this.data;
    }

    public final void setData(ChallengeDetail challengeDetail) {
        this.data = challengeDetail;
    }
}
