/*
 * Plain FrameLayout with no behaviour of its own, built from a context and XML attributes with no
 * default style.
 */
package com.garlavio.base.networkerror;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class NetWorkErrorLayout extends FrameLayout {
    public NetWorkErrorLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0, 0);
    }
}
