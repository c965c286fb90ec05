/*
 * Adds nothing to Post: it is a separate type that carries all of Post's state unchanged.
 */
package com.garlavio.data;

public final class CommunityTopics extends Post {
    public static final int $stable = 0;
}
