/*
 * Sets a proportion bar item's width to a percentage of a container's width. The result is kept
 * between the bar height and the container width minus the bar height. The container width is read
 * at run time, so the result depends on the container having been measured by then.
 */
package ui.proportion;

import android.view.ViewGroup;

import com.garlavio.views.YYItemProportionView;
import com.garlavio.views.YYProportionView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ProportionWidthSetter implements Runnable {
    public final YYProportionView container;
    public final YYProportionView proportionView;
    public final float percent;

    public ProportionWidthSetter(YYProportionView container, YYProportionView proportionView, float percent) {
        this.container = container;
        this.proportionView = proportionView;
        this.percent = percent;
    }

    @Override
    public final void run() {
        YYProportionView containerView = this.container;
        int width = containerView.getWidth();
        YYProportionView view = this.proportionView;
        float percent = this.percent;
        int itemWidth = width;
        YYItemProportionView itemView = (YYItemProportionView) view.views.proportionItem;
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        ConstraintLayout.LayoutParams constraintMarginParams = layoutParams instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) layoutParams : null;
        // The item is left unchanged unless its layout params are ConstraintLayout params.
        if (constraintMarginParams == null) {
            return;
        }
        // The result is truncated to an int. For a width of 400 and a barHeight of 20: 50 percent
        // gives 200, 2 percent gives 8 and is lifted to 20, and 100 percent gives 400 and is
        // capped at 380.
        int width2 = (int) ((((float) itemWidth) * percent) / 100.0f);
        itemWidth = width2 < view.barHeight ? view.barHeight : width2;
        int width3 = width - view.barHeight;
        // The cap is applied after the floor. So when the width is below twice barHeight, the cap
        // wins and the item can end up narrower than barHeight.
        width3 = itemWidth > width3 ? width3 : itemWidth;
        constraintMarginParams.width = width3;
        ((YYItemProportionView) view.views.proportionItem).setLayoutParams(constraintMarginParams);

    }
}
