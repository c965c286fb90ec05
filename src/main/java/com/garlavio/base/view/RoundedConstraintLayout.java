/*
 * A ConstraintLayout that draws through a KeyframeTrack created in the constructor with a corner
 * radius. onLayout keeps the helper's bounds equal to the view's size, and draw calls drawMask
 * before the content and restores the canvas after it.
 */
package com.garlavio.base.view;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import widgets.KeyframeTrack;

import app.util.DensityUtils;

public final class RoundedConstraintLayout extends ConstraintLayout {
    public KeyframeTrack shapeHelper;

    public RoundedConstraintLayout(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet, 0);

        // 12 pixels in the layout editor, otherwise DensityUtils.dp(4).
        int radius = this.isInEditMode() ? 12 : DensityUtils.dp(4);
        if(this.shapeHelper == null) {
            Context ctx = this.getContext();
            Intrinsics.checkNotNullExpressionValue(ctx, "getContext(...)");
            this.shapeHelper = new KeyframeTrack(this, ctx);
            shapeHelper.radius = radius;
            this.invalidate();
        }

    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The bounds are reset after every layout, so they follow size changes and are in place
        // before the first draw.
        super.onLayout(changed, left, top, right, bottom);
        ((RectF) this.shapeHelper.bounds).set(0.0F, 0.0F, this.getWidth(), this.getHeight());
    }

    @Override
    public final void draw(@NotNull Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        this.shapeHelper.drawMask(canvas);
        // drawMask runs first and the single restore runs after all content. The two calls are
        // paired here, and moving either one changes which canvas state the restore pops.
        super.draw(canvas);
        canvas.restore();
    }
}
