/*
 * Clips a standard progress bar to a pill shape whose corner radius is half the smaller side,
 * rebuilt whenever the size changes.
 */
package com.garlavio.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class RoundedProgressBar extends ProgressBar {
    
    public final Path clipPath;

    public RoundedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
        clipPath = new Path();
    }

    @Override
    public final void draw(Canvas canvas) {
        // The save and restore keep the clip from leaking into later drawing on the same canvas.
        int i = canvas.save();
        canvas.clipPath(clipPath);
        super.draw(canvas);
        canvas.restoreToCount(i);
    }

    @Override
    public final void onSizeChanged(int xNew, int yNew, int xOld, int yOld) {
        super.onSizeChanged(xNew, yNew, xOld, yOld);
        clipPath.reset();
        // Integer division comes before the float cast: a 75 x 31 view gives radius 15.
        float radius = (float) (Math.min(xNew, yNew) / 2);
        clipPath.addRoundRect(0.0F, 0.0F, (float) xNew, (float) yNew, radius, radius, Path.Direction.CW);
    }

}
