/*
 * Draws an L-shaped stroke: a vertical line down the left edge, a horizontal line along the
 * bottom, and a quarter arc that joins them at the bottom-left corner. The constructor sets up the
 * paint, the radius and the reusable rectangle, and onDraw reads all three on each pass. Every
 * coordinate is inset by half the stroke width so the whole stroke stays inside the view. In the
 * layout editor, fixed pixel sizes replace the DensityUtils.dp values.
 */
package com.garlavio.base.view;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.garlavio.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.util.DensityUtils;

public final class LineArcView extends View {
    /**
     * onDraw replaces this with a new Path on every pass, so a value set through setPath is
     * overwritten before it is drawn.
     */
    public Path path;
    /**
     * Corner radius in pixels. The vertical line stops at height - radius and the horizontal line
     * starts at x = radius, which leaves a square of side 2 * radius in the corner for the arc.
     */
    public float radius;

    public LineArcView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet, 0);

        this.radius = this.isInEditMode()?10.0f: DensityUtils.dp(8);
        (this.paint = new Paint()).setAntiAlias(true);
        this.paint.setColor(context.getColor(R.color.line_like));
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.isInEditMode()?10.0f: DensityUtils.dp(2));
        this.rectF = new RectF();
    }

    @NotNull
    public final Paint getPaint() {
        Paint paint = this.paint;
        // paint is a public field, so it can be null if it is assigned directly. In that case the
        // getter throws UninitializedPropertyAccessException naming "paint" rather than returning
        // null.
        if(paint==null) {
            Intrinsics.throwUninitializedPropertyAccessException("paint");
            throw null;
        }
        return paint;
    }

    public final void setPaint(@NotNull Paint paint) {
        Intrinsics.checkNotNullParameter(paint, "<set-?>");
        this.paint = paint;
    }

    @Nullable
    public final Path getPath() {
        return this.path;
    }

    public final void setPath(@Nullable Path path) {
        this.path = path;
    }

    public final float getRadius() {
        return this.radius;
    }

    /**
     * The new value is used on the next onDraw. This setter does not request a redraw itself.
     */
    public final void setRadius(float radius) {
        this.radius = radius;
    }

    @NotNull
    public final RectF getRectF() {
        RectF rectF = this.rectF;
        if(rectF==null) {
            Intrinsics.throwUninitializedPropertyAccessException("rectF");
            throw null;
        }
        return rectF;
    }

    public final void setRectF(@NotNull RectF rectF) {
        Intrinsics.checkNotNullParameter(rectF, "<set-?>");
        this.rectF = rectF;
    }

    public Paint paint;
    public RectF rectF;

    @Override
    public final void onDraw(@NotNull Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        // Worked example in edit mode (radius 10, stroke 10) with height 100: the vertical line
        // runs at x = 5 from y = 0 to y = 90. The horizontal line runs at y = 95 from x = 10 to
        // the full width.
        canvas.drawLine(0.0F + getPaint().getStrokeWidth() / 2, 0.0F, 0.0F + getPaint().getStrokeWidth() / 2, (float)this.getHeight() - this.radius, getPaint());
        canvas.drawLine(this.radius + 0.0F, (float)this.getHeight() - getPaint().getStrokeWidth() / 2, (float)this.getWidth(), (float)this.getHeight() - getPaint().getStrokeWidth() / 2, getPaint());
        this.path = new Path();
        // The oval's bounds span 2 * radius in each direction at the bottom-left. With the numbers
        // above, they are left 5, top 80, right 20, bottom 95.
        getRectF().left = 0.0F + getPaint().getStrokeWidth() / 2;
        getRectF().top = this.getHeight() - this.radius * 2;
        getRectF().right = this.radius * 2;
        getRectF().bottom = (float)this.getHeight() - getPaint().getStrokeWidth() / 2;
        Path path = this.path;
        if (path != null) {
            // Android angles run clockwise from the positive x-axis. Starting at 90 (the oval's
            // bottom point) and sweeping 90 ends at 180 (its left point), which draws exactly the
            // quarter that meets both lines.
            path.arcTo(getRectF(), 90.0F, 90.0F, false);
        }

        path = this.path;
        // path was assigned a new Path above, so this check passes.
        Intrinsics.checkNotNull(path);
        canvas.drawPath(path, getPaint());
    }
}
