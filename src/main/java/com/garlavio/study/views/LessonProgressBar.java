/*
 * Clips a ProgressBar to a pill shape. onSizeChanged rebuilds the path from the new size, and draw
 * clips the canvas to that path around the normal drawing.
 */
package com.garlavio.study.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class LessonProgressBar extends ProgressBar {
    public final Path path;

    public LessonProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
        this.path = new Path();
    }

    @Override // android.widget.ProgressBar, android.view.View
    public final void draw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipPath(this.path);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }

    @Override // android.view.View
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.path.reset();
        // The radius is half the shorter side, which makes the ends full semicircles: a 200x20 bar
        // gets radius 10. Integer division drops odd halves, so a height of 21 also gives 10.
        int minEdge = Math.min(w, h);
        this.path.addRoundRect(0.0f, 0.0f, w, h, minEdge / 2, minEdge / 2, Path.Direction.CW);
    }
}
