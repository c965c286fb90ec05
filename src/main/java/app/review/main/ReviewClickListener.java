/*
 * Handles the review page's click targets, with kind choosing the action: 0 goes back, 1 dismisses
 * the sort menu, 2 toggles it, and any other value opens the right drawer. Showing or hiding the
 * menu always changes three things together: the menu, its mask and the navigation bar color. Any
 * new path that hides the menu must change all three. Every branch reports the click to the
 * analytics helper after its own work.
 */
package app.review.main;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import kotlin.jvm.internal.Intrinsics;

import com.garlavio.product.review.pages.ReviewMainActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class ReviewClickListener implements View.OnClickListener {
    /**
     * Fixed per listener, so each clickable view needs its own instance with the right value.
     */
    public final int kind;
    public final ReviewMainActivity activity;

    public ReviewClickListener(ReviewMainActivity reviewMainActivity, int i10) {
        this.kind = i10;
        this.activity = reviewMainActivity;
    }

    @Override
    public final void onClick(View view) {
        ReviewMainActivity reviewMainActivity = this.activity;
        switch (this.kind) {
            case 0:
                // The click is tracked only after onBackPressed returns.
                reviewMainActivity.onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 1:
                // Hide the sort menu and its mask
                reviewMainActivity.binding.mask.setVisibility(View.GONE);
                reviewMainActivity.binding.sortMenu.setVisibility(View.GONE);
                // White restores the bar after the black used while the menu is open.
                reviewMainActivity.getWindow().setNavigationBarColor(Color.WHITE);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            // The menu's visibility alone decides the direction: VISIBLE means hide, and anything
            // else, including INVISIBLE, means show.
            case 2:
                // Toggle the sort menu, highlighting the selected option when shown
                if (reviewMainActivity.binding.sortMenu.getVisibility() == View.VISIBLE) {
                    reviewMainActivity.binding.mask.setVisibility(View.GONE);
                    reviewMainActivity.binding.sortMenu.setVisibility(View.GONE);
                    reviewMainActivity.getWindow().setNavigationBarColor(Color.WHITE);
                } else {
                    View sortMenu = reviewMainActivity.binding.sortMenu;
                    int index = 0;
                    sortMenu.setVisibility(View.VISIBLE);
                    reviewMainActivity.binding.mask.setVisibility(View.VISIBLE);
                    // Black is kept while the mask covers the page.
                    reviewMainActivity.getWindow().setNavigationBarColor(Color.BLACK);
                    // The same sortMenu view, used here as a container. Options are restyled on
                    // every opening, so a previous selection loses its mark.
                    ViewGroup options = reviewMainActivity.binding.sortMenu;
                    int childCount = options.getChildCount();
                    for (; index < childCount; index++) {
                        View childAt = options.getChildAt(index);
                        // Only TextView children are treated as options; other children are left
                        // alone.
                        if (childAt instanceof TextView) {
                            TextView option = (TextView) childAt;
                            // Intrinsics.areEqual compares null-safely, so an option with no tag
                            // matches only when selectedSort is also null.
                            if (Intrinsics.areEqual(option.getTag(), reviewMainActivity.selectedSort)) {
                                // The selected option gets the checked drawable on the right, a
                                // distinct color resource and bold text. Every other option has
                                // its drawable cleared and gets a second color and the default
                                // typeface.
                                option.setCompoundDrawables(null, null, (Drawable) reviewMainActivity.checkedDrawable.getValue(), null);
                                option.setTextColor(reviewMainActivity.getResources().getColor(2131100480, reviewMainActivity.getTheme()));
                                option.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            } else {
                                option.setCompoundDrawables(null, null, null, null);
                                option.setTextColor(reviewMainActivity.getResources().getColor(2131100486, reviewMainActivity.getTheme()));
                                option.setTypeface(Typeface.DEFAULT);
                            }
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default: {
                // Open the drawer on the right edge
                DrawerLayout drawerLayout = reviewMainActivity.binding.drawerLayout;
                // The layout must hold a right-edge drawer, or this click throws.
                drawerLayout.openDrawer(Gravity.RIGHT);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }
    }
}
