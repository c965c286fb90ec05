package com.garlavio.data;

/**
 * The signed-in user's learning state; guided is set once the first-run guide was answered.
 */
public final class LearningDetail {
    public static final int $stable = 0;
    private boolean guided;

    public final boolean isGuided() {
        return this.guided;
    }
}
