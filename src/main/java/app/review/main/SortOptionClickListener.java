package app.review.main;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.garlavio.product.review.pages.ReviewMainActivity;

/**
 * A sort option of the review list (its view's tag is the sort key): it becomes the selected
 * sort, the sort menu closes and the reviews load again from the first page.
 */
public final class SortOptionClickListener implements View.OnClickListener {
    public final ReviewMainActivity activity;
    public final int kind;
    public final LinearLayout panel;

    public SortOptionClickListener(ReviewMainActivity activity, int kind, LinearLayout panel) {
        this.activity = activity;
        this.kind = kind;
        this.panel = panel;
    }

    @Override
    public final void onClick(View view) {
        ReviewMainActivity activity = this.activity;
        activity.selectedSort = (String) view.getTag();
        activity.binding.mask.setVisibility(View.GONE);
        this.panel.setVisibility(View.GONE);
        activity.getWindow().setNavigationBarColor(Color.WHITE);
        activity.loadReviews(false);
    }
}
