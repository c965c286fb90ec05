/*
 * A LinearLayout that draws through a KeyframeTrack created in the constructor with a corner
 * radius. onLayout keeps the helper's bounds matching the view size, and draw calls drawMask
 * before the content and a single restore after it.
 */
package com.garlavio.base.view;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import widgets.KeyframeTrack;

import app.util.DensityUtils;

public final class RoundedDialogLayout extends LinearLayout {
    public KeyframeTrack shapeHelper;

    public RoundedDialogLayout(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // 45 pixels in the layout editor, otherwise DensityUtils.dp(15).
        int radius = this.isInEditMode() ? 45 : DensityUtils.dp(15);
        if(this.shapeHelper == null) {
            Context viewtext = this.getContext();
            Intrinsics.checkNotNullExpressionValue(viewtext, "getContext(...)");
            this.shapeHelper = new KeyframeTrack(this, viewtext);
            shapeHelper.radius = radius;
            this.invalidate();
        }

    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The bounds are set after each layout pass, so they track the current width and height
        // before the next draw.
        super.onLayout(changed, left, top, right, bottom);
        ((RectF) shapeHelper.bounds).set(0.0F, 0.0F, this.getWidth(), this.getHeight());
    }

    @Override
    public final void draw(@NotNull Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        shapeHelper.drawMask(canvas);
        // drawMask and the restore that follows super.draw form one pair. Reordering them changes
        // which saved state is popped.
        super.draw(canvas);
        canvas.restore();
    }
}
