/*
 * LiveData observer for the review list screen whose index picks the reaction. Index 0 passes a
 * like change to the filter adapter, and index 1, 2 or any other value reloads the reviews with
 * false.
 */
package app.review.main;

import androidx.lifecycle.Observer;

import com.garlavio.product.review.pages.ReviewMainActivity;

import app.interaction.ReviewLikeChanged;
import app.review.ui.ReviewAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewMainObserver implements Observer {
    public final int index;
    public final ReviewMainActivity activity;

    public ReviewMainObserver(ReviewMainActivity reviewMainActivity, int i) {
        this.index = i;
        this.activity = reviewMainActivity;
    }

    @Override
    public final void onChanged(Object object) {
        ReviewMainActivity viewMainActivity = this.activity;
        switch (this.index) {
            case 0: {
                ReviewLikeChanged reviewLikeChanged = (ReviewLikeChanged) object;
                Intrinsics.checkNotNullParameter(viewMainActivity, "this$0");
                ReviewAdapter reviewAdapter = viewMainActivity.getFilterAdapter();
                // While the activity has no filter adapter, like changes are dropped rather than
                // queued.
                if (reviewAdapter != null) {
                    Intrinsics.checkNotNull(reviewLikeChanged);
                    reviewAdapter.onLikeChanged(reviewLikeChanged);
                }
                break;
            }
            case 1:
            case 2:
            default: {
                Intrinsics.checkNotNullParameter(viewMainActivity, "this$0");
                // The emitted value is ignored here; any emission triggers the reload.
                viewMainActivity.loadReviews(false);
            }
        }

    }
}
