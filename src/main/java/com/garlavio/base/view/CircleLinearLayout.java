/*
 * Clips the whole layout, background and children included, to the largest circle centred in its
 * bounds. The path is rebuilt on each size change and applied around draw.
 */
package com.garlavio.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CircleLinearLayout extends LinearLayout {
    private final Path circlePath = new Path();

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Resetting stops circles from earlier sizes from adding up in the same path.
        circlePath.reset();
        circlePath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    public final void draw(Canvas canvas) {
        // Saving and restoring keeps the clip from affecting anything drawn after this view.
        int saveCount = canvas.save();
        canvas.clipPath(circlePath);
        super.draw(canvas);
        canvas.restoreToCount(saveCount);
    }

    protected CircleLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
