/*
 * Clips a LinearLayout, with its background and children, to a rounded rectangle. The radii are
 * read from styled attributes at construction, and onSizeChanged turns them into clipPath. Both
 * draw and dispatchDraw clip the canvas to that path inside a save/restoreToCount pair. The path
 * is rebuilt only on size changes, so radius fields changed later take effect at the next size
 * change.
 */
package com.garlavio.base.view;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.viewmodel.factory.StyleableIds;

import app.util.DensityUtils;

public final class RoundedLinearLayout extends LinearLayout {
    /**
     * A nonzero uniform radius takes precedence over the four per-corner fields, both when reading
     * attributes and when building the path.
     */
    public float cornerRadius;
    public float topLeftRadius;
    public float topRightRadius;
    public float bottomRightRadius;
    public float bottomLeftRadius;
    @NotNull
    public final Path clipPath;
    @Nullable
    public AttributeSet attrs;

    @Nullable
    public final AttributeSet getAttrs() {
        return this.attrs;
    }

    public final void setAttrs(@Nullable AttributeSet attrs) {
        this.attrs = attrs;
    }

    public RoundedLinearLayout(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet, 0, 0);
        this.attrs = attributeSet;
        this.clipPath = new Path();
        Resources.Theme theme = context.getTheme();
        if(theme != null) {
            // The indexes read below are positions in StyleableIds.attrIdsQuint: 2 for the uniform
            // radius, and 1, 4, 0 and 3 for the individual corners.
            TypedArray typedArray = theme.obtainStyledAttributes(this.attrs, StyleableIds.attrIdsQuint, 0, 0);
            if(typedArray != null) {
                try {
                    this.cornerRadius = typedArray.getDimension(2, 0.0F);
                    // Per-corner values are read only when no nonzero uniform radius was given.
                    if(this.cornerRadius == 0.0F) {
                        this.topLeftRadius = typedArray.getDimension(1, 0.0F);
                        this.topRightRadius = typedArray.getDimension(4, 0.0F);
                        this.bottomRightRadius = typedArray.getDimension(0, 0.0F);
                        this.bottomLeftRadius = typedArray.getDimension(3, 0.0F);
                    }

                    // When every radius is zero, a default uniform radius is applied. After this,
                    // at least one radius is nonzero whenever the typed array was obtained.
                    if(this.topLeftRadius == 0.0F && this.topRightRadius == 0.0F && this.bottomRightRadius == 0.0F && this.bottomLeftRadius == 0.0F && this.cornerRadius == 0.0F) {
                        this.cornerRadius = this.isInEditMode() ? 18.0F : DensityUtils.dp(6);
                    }
                } finally {
                    // Recycling happens in finally, so it runs even if reading a dimension throws.
                    typedArray.recycle();
                }
            }

        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Path path = this.clipPath;
        path.reset();
        // The eight values are x,y radius pairs in the order top-left, top-right, bottom-right,
        // bottom-left. For example, cornerRadius 0 with topLeftRadius 10 gives
        // [10,10,0,0,0,0,0,0].
        float[] floatArray = this.cornerRadius == 0.0F ? new float[]{this.topLeftRadius, this.topLeftRadius, this.topRightRadius, this.topRightRadius, this.bottomRightRadius, this.bottomRightRadius, this.bottomLeftRadius, this.bottomLeftRadius} : new float[]{this.cornerRadius, this.cornerRadius, this.cornerRadius, this.cornerRadius, this.cornerRadius, this.cornerRadius, this.cornerRadius, this.cornerRadius};
        path.addRoundRect(0.0F, 0.0F, (float)w, (float)h, floatArray, Path.Direction.CW);
    }

    @Override
    public final void dispatchDraw(@NotNull Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // restoreToCount returns the canvas to exactly the state before the clip, even if the
        // superclass leaves extra saves.
        int count = canvas.save();
        canvas.clipPath(this.clipPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(count);
    }

    @Override
    public final void draw(@NotNull Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // This clips the background and foreground. View.draw also calls dispatchDraw, so children
        // pass through the same clip again.
        int count = canvas.save();
        canvas.clipPath(this.clipPath);
        super.draw(canvas);
        canvas.restoreToCount(count);
    }
}
