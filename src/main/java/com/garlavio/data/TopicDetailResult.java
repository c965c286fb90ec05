/*
 * Adds one Topic payload, held in data, to what BaseResult carries; data is null until setData.
 */
package com.garlavio.data;

public final class TopicDetailResult extends BaseResult {
    public static final int $stable = 8;
    private Topic data;

    public final Topic getData() {
        return this.data;
    }

    public final void setData(Topic topic) {
        this.data = topic;
    }
}
