/*
 * Value event for a review's like state, compared and hashed by review id and liked flag together.
 */
package app.interaction;

public final class ReviewLikeChanged {
    public final long reviewId;
    public final boolean isLike;

    public ReviewLikeChanged(long reviewId, boolean isLike) {
        this.reviewId = reviewId;
        this.isLike = isLike;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReviewLikeChanged p)) {
            return false;
        }
        return this.reviewId == p.reviewId && this.isLike == p.isLike;
    }

    @Override
    public final int hashCode() {
        // Example: review id 7, liked, hashes to 7 * 31 + 1 = 218. Long.hashCode folds the two
        // 32-bit halves of the id together.
        return (Long.hashCode(this.reviewId) * 31) + (this.isLike ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "ReviewLikeChanged(reviewId=" + this.reviewId + ", isLike=" + this.isLike + ")";
    }
}
