/*
 * Runs one review-page action against the activity when invoked, with kind choosing the action.
 */
package app.review.main;


import com.garlavio.product.review.pages.ReviewMainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReviewActionFunction extends Lambda implements Function0 {
    public final int kind;
    public final ReviewMainActivity activity;

    public ReviewActionFunction(ReviewMainActivity reviewMainActivity, int i2) {
        super(0);
        this.kind = i2;
        this.activity = reviewMainActivity;
    }

    @Override
    public final Object invoke() {
        ReviewMainActivity reviewMainActivity = this.activity;
        Unit unit = Unit.INSTANCE;
        // 0 closes the drawers; 1 closes them and calls loadReviews(false); 2 calls
        // loadReviews(true) without touching the drawers. These three return Unit. 3 returns the
        // ViewModelStore, and any other kind returns the default creation extras, for callers that
        // need values rather than actions.
        switch (this.kind) {
            case 0:
                reviewMainActivity.binding.drawerLayout.closeDrawers();
                return unit;
            case 1:
                reviewMainActivity.binding.drawerLayout.closeDrawers();
                reviewMainActivity.loadReviews(false);
                return unit;
            case 2:
                reviewMainActivity.loadReviews(true);
                return unit;
            case 3:
                return reviewMainActivity.getViewModelStore();
            default:
                return reviewMainActivity.getDefaultViewModelCreationExtras();
        }
    }
}
