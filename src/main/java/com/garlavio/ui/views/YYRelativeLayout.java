/*
 * A RelativeLayout whose draw override only checks that the canvas is non-null and draws nothing.
 * Its background getter throws a NullPointerException instead of returning a style.
 */
package com.garlavio.ui.views;

import kotlin.jvm.internal.Intrinsics;

import app.ui.drawing.TintedGradientStyle;

import android.graphics.Canvas;
import android.widget.RelativeLayout;

public final class YYRelativeLayout extends RelativeLayout {
    public final TintedGradientStyle getUserDefinedBackground$ui_release() {
        throw null;
    }

    @Override
    public final void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
    }

    protected YYRelativeLayout() {
        super(null);
    }

}
