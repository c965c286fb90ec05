/*
 * Value event for a change in a post's like state, carrying the post id, liked flag and type.
 * Equality and hashing use all three fields, and a null id or type is rejected at construction.
 */
package app.interaction;

import kotlin.jvm.internal.Intrinsics;

import util.PreferenceStore;

public final class PostLikeChanged {
    public final String postId;
    public final boolean isPostLike;
    public final String type;

    public PostLikeChanged(String postId, String type, boolean isPostLike) {
        Intrinsics.checkNotNullParameter(postId, "postId");
        Intrinsics.checkNotNullParameter(type, "type");
        this.postId = postId;
        this.isPostLike = isPostLike;
        this.type = type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PostLikeChanged p)) {
            return false;
        }
        return Intrinsics.areEqual(this.postId, p.postId) && this.isPostLike == p.isPostLike
                && Intrinsics.areEqual(this.type, p.type);
    }

    @Override
    public final int hashCode() {
        // Combines the fields as ((postId hash * 31) + like bit) * 31 + type hash. With an id hash
        // of 5, liked true and a type hash of 2, that is 156 * 31 + 2 = 4838.
        return this.type.hashCode() + ((this.postId.hashCode() * 31 + (this.isPostLike ? 1 : 0)) * 31);
    }

    @Override
    public final String toString() {
        return PreferenceStore.appendAndBuild(new StringBuilder("PostLikeChanged(postId=").append(this.postId)
                .append(", isPostLike=").append(this.isPostLike).append(", type="), this.type, ")");
    }
}
