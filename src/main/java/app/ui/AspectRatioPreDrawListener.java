/*
 * One-shot pre-draw check that sets a view's height to width times numerator over denominator when
 * the current height differs.
 */
package app.ui;

import app.views.ViewUtils;

import android.view.View;
import android.view.ViewTreeObserver;

public final class AspectRatioPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final int numerator;
    public final int denominator;
    public final View viewToSet;

    public AspectRatioPreDrawListener(View view, int i, int i2) {
        this.viewToSet = view;
        this.numerator = i;
        this.denominator = i2;
    }

    @Override
    public final boolean onPreDraw() {
        View view = this.viewToSet;
        // The listener is removed before any work, so it runs once even when it changes the
        // height.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        // Uses integer math: width 300 with 9 over 16 wants 2700 / 16 = 168. A denominator of 0
        // throws ArithmeticException.
        if ((view.getWidth() * this.numerator) / this.denominator != view.getHeight()) {
            ViewUtils.setHeightForRatio(view, this.numerator, this.denominator);
            // This path returns false, which cancels the current draw pass.
            return false;
        }
        return true;
    }
}
