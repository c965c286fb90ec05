/*
 * Draws a filled, anti-aliased circle whose size comes from its layout params. onMeasure turns
 * wrap_content into a 6 dp default (18 px in the layout editor), keeps exact sizes and derives the
 * radius as half the smaller side. onDraw then draws that circle from the top-left corner. Colour
 * and radius may come from XML attributes or setters, and setRadius resizes the layout params so
 * the next measure pass yields the same radius.
 */
package com.garlavio.base.view;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.viewmodel.factory.StyleableIds;

import app.util.DensityUtils;

public final class CircleDotView extends View {
    /**
     * Created in initAttributes, which every constructor calls, so it exists before any draw.
     */
    public Paint paint;
    public int color;
    public int radius;

    @Override
    public final void onDraw(final Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        // The centre is (radius, radius), so in a non-square view the dot touches the left and top
        // edges; a 30x20 view gives radius 10 and centre (10, 10).
        final int a = this.radius;
        final int n = this.radius;
        final int a2 = this.radius;
        final Paint paint = this.paint;
        Intrinsics.checkNotNull(paint);
        canvas.drawCircle((float)a, (float)n, (float)a2, paint);
    }

    @Override
    public final void onMeasure(final int n, final int n2) {
        // The parent's measure specs are ignored, because setMeasuredDimension below replaces
        // whatever super computed.
        super.onMeasure(n, n2);
        final ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
        int width;
        // -2 is wrap_content; any other value is used directly as the pixel size.
        if (layoutParams.width == -2) {
            if (this.isInEditMode()) {
                width = 18;
            }
            else {
                width = DensityUtils.dpToPx(6);
            }
        }
        else {
            width = layoutParams.width;
        }
        int height;
        if (layoutParams.height == -2) {
            if (this.isInEditMode()) {
                height = 18;
            }
            else {
                height = DensityUtils.dpToPx(6);
            }
        }
        else {
            height = layoutParams.height;
        }
        // This replaces any radius set by attributes or the constructor, so the measured size
        // decides what is drawn.
        this.radius = Math.min(width, height) / 2;
        this.setMeasuredDimension(width, height);
    }

    public final void setColor(final int color) {
        if (this.color != color) {
            this.color = color;
            final Paint paint = this.paint;
            Intrinsics.checkNotNull(paint);
            paint.setColor(this.color);
            this.invalidate();
        }
    }

    /**
     * Needs layout params, so the view must already be in a parent. For radius 8 the params become
     * 16x16, and the next onMeasure derives 8 again.
     */
    public final void setRadius(final int radius) {
        if (this.radius != radius) {
            this.radius = radius;
            this.getLayoutParams().width = this.radius * 2;
            this.getLayoutParams().height = this.radius * 2;
            this.requestLayout();
        }
    }

    public CircleDotView(final Context context) {
        super(context);
        this.color = Color.parseColor("#00000000");
        this.radius = this.isInEditMode() ? 18 : DensityUtils.dpToPx(6);
        this.initAttributes(null);
    }

    public final void initAttributes(final AttributeSet set) {
        if (set != null) {
            final Context context = this.getContext();
            TypedArray obtainStyledAttributes;
            // Index 0 is read as the colour and index 1 as a dimension with a 1 px fallback, using
            // the ids in StyleableIds.attrIdsPair.
            if (context != null && (obtainStyledAttributes = context.obtainStyledAttributes(set, StyleableIds.attrIdsPair)) != null) {
                this.color = obtainStyledAttributes.getColor(0, Color.parseColor("#00000000"));
                this.radius = (int) obtainStyledAttributes.getDimension(1, 1.0f);
            }
            else {
                obtainStyledAttributes = null;
            }
            if (obtainStyledAttributes != null) {
                // The TypedArray is recycled only when one was obtained.
                obtainStyledAttributes.recycle();
            }
        }
        this.paint = new Paint();
        final Paint paint = this.paint;
        Intrinsics.checkNotNull(paint);
        paint.setAntiAlias(true);
        final Paint paint2 = this.paint;
        Intrinsics.checkNotNull(paint2);
        paint2.setColor(this.color);
    }

    public CircleDotView(final Context context, final AttributeSet set) {
        super(context, set);
        this.color = Color.parseColor("#00000000");
        this.radius = this.isInEditMode() ? 18 : DensityUtils.dpToPx(6);
        this.initAttributes(set);
    }
}
