/*
 * Click listener that expands or collapses the expandable text of an InstructorItemBinding and
 * swaps its arrow icon to match. All three modes run the same toggle, so the mode does not change
 * behaviour. Every click is then reported to the analytics autotrack helper.
 */
package app.user.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import items.InstructorItemBinding;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class VisibilityToggleClickListener implements View.OnClickListener {
    /**
     * Any int is accepted; 0, 1 and all other values reach branches with identical bodies.
     */
    public final int mode;
    public final InstructorItemBinding binding;

    public VisibilityToggleClickListener(InstructorItemBinding instructorItemBinding, int n) {
        this.mode = n;
        this.binding = instructorItemBinding;
    }

    @Override
    public final void onClick(View view) {
        InstructorItemBinding binding = this.binding;
        switch (this.mode) {
            case 0: {
                // The text view is held as a plain View because only its visibility is read and
                // set.
                View expandableText = (TextView) binding.expandableText;
                int visibility = expandableText.getVisibility();
                ImageView arrowIcon = (ImageView) binding.arrowIcon;
                // Only VISIBLE counts as open. GONE and INVISIBLE both lead to expanding.
                if (visibility == View.VISIBLE) {
                    // Collapsing uses GONE, so the text gives up its layout space, and the arrow
                    // switches to the collapsed icon. The next click takes the else branch and
                    // restores both.
                    expandableText.setVisibility(View.GONE);
                    arrowIcon.setImageResource(2131231148);
                } else {
                    expandableText.setVisibility(View.VISIBLE);
                    arrowIcon.setImageResource(2131231627);
                }
                break;
            }
            case 1: {
                View expandableText = (TextView) binding.expandableText;
                int visibility = expandableText.getVisibility();
                ImageView arrowIcon = (ImageView) binding.arrowIcon;
                if (visibility == View.VISIBLE) {
                    expandableText.setVisibility(View.GONE);
                    arrowIcon.setImageResource(2131231148);
                } else {
                    expandableText.setVisibility(View.VISIBLE);
                    arrowIcon.setImageResource(2131231627);
                }
                break;
            }
            default: {
                View expandableText = (TextView) binding.expandableText;
                int visibility = expandableText.getVisibility();
                ImageView arrowIcon = (ImageView) binding.arrowIcon;
                if (visibility == View.VISIBLE) {
                    expandableText.setVisibility(View.GONE);
                    arrowIcon.setImageResource(2131231148);
                } else {
                    expandableText.setVisibility(View.VISIBLE);
                    arrowIcon.setImageResource(2131231627);
                }
                break;
            }
        }
        // Each click is reported after the toggle, whatever the mode, and the clicked view is
        // passed rather than the binding.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
