/*
 * Pairs a suggestion's id with its text; neither field has a setter or a default, so either may be
 * null, and HotKeywordsLoader drops entries without text.
 */
package com.garlavio.data;

/**
 * A search keyword the server suggests.
 */
public final class RecommendedKeyword {
    public static final int $stable = 0;
    private String keywordId;
    private String keywordContent;

    public final String getKeywordId() {
        return this.keywordId;
    }

    public final String getKeywordContent() {
        return this.keywordContent;
    }
}
