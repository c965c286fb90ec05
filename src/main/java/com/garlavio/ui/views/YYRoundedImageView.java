/*
 * Clips the image to a circle or a rounded rectangle. The constructor reads per-corner radii, a
 * shared radius and a circle flag from attributes. onLayout turns them into clipPath, and onDraw
 * clips the canvas to that path around the normal image drawing. The setters only invalidate, so a
 * changed radius or circle flag reaches the clip only after the next layout pass rebuilds the
 * path.
 */
package com.garlavio.ui.views;

import styleables.AttributeStyleables;

import kotlin.jvm.internal.Intrinsics;

import app.util.DensityUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角 ImageView 组件
 */
public final class YYRoundedImageView extends AppCompatImageView {

    public float radius;

    public final Path clipPath = new Path();
    public boolean isCircle;
    public final float topLeftRadius;
    public final float topRightRadius;
    public final float bottomRightRadius;
    public final float bottomLeftRadius;

    public YYRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        Intrinsics.checkNotNullParameter(context, "context");

        float defaultRadius;
        // Layout previews use a fixed 12 pixels; a real run uses DensityUtils to convert 4 dp.
        if (isInEditMode()) {
            defaultRadius = 12F;
        } else {
            defaultRadius = DensityUtils.dpToPx(4);
        }

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, AttributeStyleables.YYRoundedImageView, 0, 0);

        try {

            // Each corner defaults to defaultRadius when its attribute is absent. These fields are
            // final and are set only here.
            this.topLeftRadius = a.getDimension(2, defaultRadius);
            this.topRightRadius = a.getDimension(5, defaultRadius);
            this.bottomRightRadius = a.getDimension(4, defaultRadius);
            this.bottomLeftRadius = a.getDimension(1, defaultRadius);

            this.radius = a.getDimension(3, 0F);
            this.isCircle = a.getBoolean(0, false);

        } finally {
            a.recycle();
        }

    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");

        // Saving and restoring to the same count limits the clip to the image drawing, so later
        // drawing on this canvas is not clipped.
        int saveCount = canvas.save();

        canvas.clipPath(clipPath);

        super.onDraw(canvas);

        canvas.restoreToCount(saveCount);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        clipPath.reset();
        // Circle mode overrides every radius. The circle is centered in the padded content area,
        // with the smaller half-side as its radius. For example, 100x80 with padding 10 on each
        // side gives center (50, 40) and radius 30.
        if (isCircle) {
            clipPath.addCircle(
                    (getWidth() + getPaddingStart() - getPaddingEnd()) / 2F,
                    (getHeight() + getPaddingTop() - getPaddingBottom()) / 2F,
                    kotlin.ranges.RangesKt.coerceAtMost(
                            (getWidth() - getPaddingStart() - getPaddingEnd()) / 2F,
                            (getHeight() - getPaddingTop() - getPaddingBottom()) / 2F
                    ),
                    Path.Direction.CW
            );
        } else {
            // A positive shared radius overrides the four corner values. The rectangle spans the
            // full view and ignores padding.
            if (radius > 0) {
                clipPath.addRoundRect(0F, 0F, getWidth(), getHeight(),
                        new float[]{
                                radius, radius,
                                radius, radius,
                                radius, radius,
                                radius, radius},
                        Path.Direction.CW
                );
            } else {
                clipPath.addRoundRect(0F, 0F, getWidth(), getHeight(),
                        new float[]{
                                topLeftRadius, topLeftRadius,
                                topRightRadius, topRightRadius,
                                bottomRightRadius, bottomRightRadius,
                                bottomLeftRadius, bottomLeftRadius},
                        Path.Direction.CW
                );
            }
        }
    }

    public final void setRadius(float value) {
        radius = value;
        invalidate();
    }


    public final void setIsCircle(boolean value) {
        isCircle = value;
        invalidate();
    }
}
