/*
 * Clips the text view's content to the largest circle centred in its current bounds. It builds a
 * new path on every onDraw and restores the canvas afterwards, so the clip does not outlast this
 * draw.
 */
package com.garlavio.base.view;

import android.graphics.Canvas;
import android.graphics.Path;

import androidx.appcompat.widget.AppCompatTextView;

public class CircleTextView extends AppCompatTextView {

    @Override
    public final void onDraw(Canvas canvas) {
        int saveCount = canvas.save();
        Path circlePath = new Path();
        // For a 100x60 view the circle is centred at (50, 30) with radius 30.
        circlePath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.clipPath(circlePath);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        throw null;
    }

    protected CircleTextView() {
        super(null, null);
    }
}
