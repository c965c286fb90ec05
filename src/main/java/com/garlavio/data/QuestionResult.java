/*
 * A server response whose payload is one Question, read through getData.
 */
package com.garlavio.data;

public final class QuestionResult extends BaseResult {
    public static final int $stable = 8;
    private Question data;

    public final Question getData() {
        return this.data;
    }
}
