/*
 * Enlarges a view's touch area by installing a TouchDelegate on a parent view, built from the
 * view's hit rectangle grown by four padding values.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

public final class ExpandClickAreaRunnable implements Runnable {
    public final int top;
    public final int bottom;
    public final View iview;
    public final int left;
    public final View par;
    public final int right;

    public ExpandClickAreaRunnable(View view, int i, int i2, int i3, int i4, View view2) {
        this.iview = view;
        this.top = i;
        this.bottom = i2;
        this.left = i3;
        this.right = i4;
        this.par = view2;
    }

    @Override
    public final void run() {
        View self = this.iview;
        Intrinsics.checkNotNullParameter(self, "$this_expandClickArea");
        View parView = this.par;
        Intrinsics.checkNotNullParameter(parView, "$parent");
        Rect targetRect = new Rect();
        // The hit rect reflects the current layout, so this must run after the view is laid out.
        self.getHitRect(targetRect);
        // The constructor's second argument widens the left edge, the third the top, the fourth
        // the right and the fifth the bottom.
        targetRect.left -= top;
        targetRect.top -= bottom;
        targetRect.right += left;
        targetRect.bottom += right;
        // A view holds a single TouchDelegate, so this replaces any delegate already set on the
        // parent.
        parView.setTouchDelegate(new TouchDelegate(targetRect, self));
    }
}
