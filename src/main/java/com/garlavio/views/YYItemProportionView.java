/*
 * Paints one coloured segment of a proportion bar. A gradient drawable, or a flat colour when
 * singleColor is set, is rendered to a bitmap and used as a shader to fill a four-sided path. When
 * slanted, the right edge leans inward at the bottom and the left corners are rounded. Otherwise
 * the left edge leans and the right corners are rounded. All of this is rebuilt on each draw, on
 * top of the default drawing.
 */
package com.garlavio.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.graphics.drawable.DrawableKt;

import app.viewmodel.factory.StyleableIds;

import app.util.DensityUtils;

import app.util.ViewFinder;

import androidx.viewbinding.ViewBindings;
public final class YYItemProportionView extends View {
    public final float cornerRadius;
    /**
     * The colour fields may be null; the code below checks each one before use.
     */
    public final Integer startColor;
    public final Integer endColor;
    public final Integer singleColor;
    public final boolean slanted;
    public final Path path;
    public final Paint shaderPaint;

    public YYItemProportionView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.path = new Path();
        this.shaderPaint = new Paint();
        if (!this.isInEditMode()) {
            DensityUtils.dp(6);
        }

        TypedArray array = context.getTheme().obtainStyledAttributes(attributeSet, StyleableIds.attrIdsSextet, 0, 0);

        // finally recycles the array even if a read throws.
        try {
            this.cornerRadius = array.getDimension(4, 0.0F);
            this.startColor = ViewFinder.getOptionalColor(array, 5);
            this.endColor = ViewFinder.getOptionalColor(array, 2);
            this.singleColor = ViewFinder.getOptionalColor(array, 0);
            array.getDimensionPixelSize(1, 0);
            this.slanted = array.getBoolean(3, false);
        } finally {
            array.recycle();
        }

        this.shaderPaint.setAntiAlias(true);
    }

    private final void setShader(Canvas canvas) {
        float cornerRadius = this.cornerRadius;
        GradientDrawable gradient = new GradientDrawable();
        gradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradient.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        Integer solidColor = this.singleColor;
        if (solidColor == null) {
            // A missing end becomes colour int 0, which is fully transparent.
            int startColor = this.startColor != null ? this.startColor : 0;
            int endColor = this.endColor != null ? this.endColor : 0;
            gradient.setColors(new int[]{startColor, endColor});
        } else {
            // Repeating the single colour makes the gradient uniform.
            gradient.setColors(new int[]{solidColor, solidColor});
        }

        this.path.reset();
        Bitmap bitmap;
        // The points are (0,0), (w,0), (w-h/5,h), (0,h), where h/5 is integer division: a height
        // of 52 shifts the bottom-right corner left by 10.
        if (this.slanted) {
            float rectW = this.getWidth();
            this.path.moveTo(0.0F, 0.0F);
            this.path.lineTo(rectW, 0.0F);
            this.path.lineTo(rectW - this.getHeight() / 5, (float) this.getHeight());
            this.path.lineTo(0.0F, (float) this.getHeight());
            this.path.close();
            // Radii go in x,y pairs for top-left, top-right, bottom-right and bottom-left, so only
            // the left corners are rounded. The bitmap is h/5 wider than the view.
            gradient.setCornerRadii(new float[]{cornerRadius, cornerRadius, 0.0F, 0.0F, 0.0F, 0.0F, cornerRadius, cornerRadius});
            bitmap = DrawableKt.toBitmap(gradient, (int) (rectW + this.getHeight() / 5), this.getHeight(), null);
        } else {
            // The top edge starts h/5 from the left, so the left edge slants down to (0,h).
            this.path.moveTo(this.getHeight() / 5 + 0.0F, 0.0F);
            this.path.lineTo((float) this.getWidth(), 0.0F);
            this.path.lineTo((float) this.getWidth(), (float) this.getHeight());
            this.path.lineTo(0.0F, (float) this.getHeight());
            this.path.close();
            gradient.setCornerRadii(new float[]{0.0F, 0.0F, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0.0F, 0.0F});
            bitmap = DrawableKt.toBitmap(gradient, this.getWidth(), this.getHeight(), null);
        }

        // The path sets the slant, while the rounded corners come from transparent pixels in the
        // bitmap. CLAMP repeats edge pixels past the bitmap's bounds.
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        this.shaderPaint.setShader(shader);
        if (canvas != null) {
            canvas.drawPath(this.path, this.shaderPaint);
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        // Drawing after super.draw puts the segment on top of any background.
        super.draw(canvas);
        this.setShader(canvas);
    }
}
