/*
 * Lays out its children in a row or column and routes their drawing through a KeyframeTrack helper
 * whose radius is set to 10 dp. onLayout keeps the helper's bounds equal to the view's current
 * size. draw calls drawMask before the normal drawing and restores the canvas afterwards, so all
 * children are painted between those two calls.
 */
package com.garlavio.metronome.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.util.DensityUtils;

import widgets.KeyframeTrack;

public final class SelectBeatDialogBackgroundLayout extends LinearLayout {
    public KeyframeTrack background;

    public SelectBeatDialogBackgroundLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        int dp10 = DensityUtils.dp(10);
        if (this.background == null) {
            Context context1 = this.getContext();
            // The helper is given this view and its context, and is then set up with the 10 dp
            // radius.
            this.background = new KeyframeTrack(this, context1);
            this.background.radius = dp10;
            this.invalidate();
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        KeyframeTrack background = this.background;
        // drawMask runs before super.draw, so the background and every child are drawn after it.
        background.drawMask(canvas);

        super.draw(canvas);
        // Must follow super.draw so the canvas restore comes after all child drawing.
        canvas.restore();
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        KeyframeTrack background = this.background;
        int width = this.getWidth();
        int height = this.getHeight();
        ((RectF) background.bounds).set(0.0F, 0.0F, (float) width, (float) height);
    }
}
