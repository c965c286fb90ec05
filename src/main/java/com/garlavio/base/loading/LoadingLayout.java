/*
 * Empty FrameLayout that only passes its context and XML attributes to the superclass, with no
 * default style.
 */
package com.garlavio.base.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class LoadingLayout extends FrameLayout {
    public LoadingLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0, 0);
    }
}
