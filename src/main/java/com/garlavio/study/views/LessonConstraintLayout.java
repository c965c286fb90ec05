/*
 * Clips a ConstraintLayout and everything it draws to a rounded rectangle. onSizeChanged rebuilds
 * the shared path to fit the new bounds. Both draw and dispatchDraw then clip the canvas to that
 * path, so the background and the children get the same corners.
 */
package com.garlavio.study.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.DensityUtils;

import java.util.Objects;

public final class LessonConstraintLayout extends ConstraintLayout {
    public final float cornerRadius;
    public final Path path;

    public LessonConstraintLayout(Context context, AttributeSet attributeSet) {
        super(Objects.requireNonNull(context), attributeSet, 0, 0);
        this.path = new Path();
        // In the layout editor a fixed 30 px radius is used instead of calling DensityUtils.
        this.cornerRadius = isInEditMode() ? 30.0f : DensityUtils.toPx(10);
    }

    @Override // android.view.View
    public final void draw(Canvas canvas) {
        // Restoring to the saved count removes the clip, so it does not carry over into later
        // drawing on the same canvas.
        int save = canvas.save();
        canvas.clipPath(this.path);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }

    @Override // android.view.View
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.path.reset();
        float radius = this.cornerRadius;
        // The eight values give each of the four corners the same x and y radius.
        this.path.addRoundRect(0.0f, 0.0f, w, h, new float[]{radius, radius, radius, radius, radius, radius, radius, radius}, Path.Direction.CW);
    }

    @Override // android.view.ViewGroup
    public final void dispatchDraw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipPath(this.path);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
