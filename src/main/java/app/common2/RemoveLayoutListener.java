/*
 * Global layout listener that waits until the probe view's y position in the window is positive,
 * for example after a status bar inset pushes it down. It then detaches itself and removes the
 * temporary layout from its parent.
 */
package app.common2;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

public final class RemoveLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final LinearLayout layout;
    public final ViewGroup parent;
    public final View view;

    public RemoveLayoutListener(View view, ViewGroup viewGroup, LinearLayout linearLayout) {
        this.view = view;
        this.parent = viewGroup;
        this.layout = linearLayout;
    }

    @Override
    public final void onGlobalLayout() {
        int[] iArr = {0, 0};
        View view = this.view;
        view.getLocationInWindow(iArr);
        // While y stays 0 the listener remains registered and checks again on the next layout
        // pass.
        if (iArr[1] > 0) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            this.parent.removeView(this.layout);
        }
    }
}
