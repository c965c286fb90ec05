/*
 * Click listener for a review item's controls, with behaviour picked by mode. Mode 0 expands the
 * content text and swaps read-more for read-less, and mode 1 collapses it back. Any other mode
 * forwards the click to the holder's useful view. Every branch reports the click to the analytics
 * auto-tracker.
 */
package app.review.ui;

import android.view.View;
import android.widget.LinearLayout;

import app.binding.DetailBinding;

import com.garlavio.ui.views.YYButton;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import extensions.ViewExtensions;

public final class ExpandToggleListener implements View.OnClickListener {
    public final int mode;
    public final ReviewViewHolder owner;

    public ExpandToggleListener(ReviewViewHolder reviewViewHolder, int mode) {
        this.mode = mode;
        this.owner = reviewViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // Expand the text and offer "read less"
                DetailBinding binding = owner.binding;
                // A cap of 1000 lines effectively shows the whole review.
                binding.content.setMaxLines(1000);
                LinearLayout readMoreLayout = binding.readMoreLayout;
                ViewExtensions.hide(readMoreLayout);
                YYButton readLess = (YYButton) binding.readLess;
                ViewExtensions.show(readLess);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 1: {
                // Collapse the text back to four lines
                DetailBinding binding = owner.binding;
                binding.content.setMaxLines(4);
                LinearLayout readMoreLayout = binding.readMoreLayout;
                ViewExtensions.show(readMoreLayout);
                YYButton readLess = (YYButton) binding.readLess;
                ViewExtensions.hide(readLess);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            default: {
                // performClick runs the useful view's own click handling, so this control acts
                // exactly like tapping that view.
                owner.binding.usefulView.performClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }
    }
}
