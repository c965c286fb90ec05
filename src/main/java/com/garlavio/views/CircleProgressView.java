/*
 * Draws a progress ring: a full circle in the background colour, then an arc in the progress
 * colour that starts at twelve o'clock and sweeps clockwise in proportion to a 0–100 progress
 * value. Colours, starting progress and stroke width come from styled attributes when they are
 * given. The constructor builds both paints from the resolved values.
 */
package com.garlavio.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.viewmodel.factory.StyleableIds;

import app.util.DensityUtils;

public final class CircleProgressView extends View {
    public final Paint backgroundPaint;
    public int backgroundColor = Color.parseColor("#333333");
    public int progressColor = Color.parseColor("#FF482A");
    public float progress;
    public final Paint progressPaint;
    public float strokeWidth = 10.0f;

    public CircleProgressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray obtainStyledAttributes;
        // With no attributes, the field defaults stay, including the 10 px stroke.
        if (attributeSet != null) {
            Context styledContext = getContext();
            if (styledContext != null) {
                obtainStyledAttributes = styledContext.obtainStyledAttributes(attributeSet, StyleableIds.attrIdsQuad);
            } else {
                obtainStyledAttributes = null;
            }
            if (obtainStyledAttributes != null) {
                this.backgroundColor = obtainStyledAttributes.getColor(0, Color.parseColor("#333333"));
                Context currentContext = getContext();
                // default progress color resource
                this.progressColor = obtainStyledAttributes.getColor(3, currentContext.getColor(2131100480));
                this.progress = obtainStyledAttributes.getInteger(2, 0);
                // In layout preview a fixed 9 px stroke is used instead of DensityUtils.dp(3).
                this.strokeWidth = obtainStyledAttributes.getDimension(1, isInEditMode() ? 9.0f : DensityUtils.dp(3));
            }
            if (obtainStyledAttributes != null) {
                obtainStyledAttributes.recycle();
            }
        }
        // The paints are built after the attributes are read, so they take the resolved colours
        // and width; later changes to these fields do not reach the paints.
        this.progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.progressPaint.setStyle(Paint.Style.STROKE);
        this.progressPaint.setStrokeWidth(this.strokeWidth);
        this.progressPaint.setColor(this.progressColor);
        this.backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.backgroundPaint.setStyle(Paint.Style.STROKE);
        this.backgroundPaint.setStrokeWidth(this.strokeWidth);
        this.backgroundPaint.setColor(this.backgroundColor);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both axes use getWidth, so the ring fits a square as wide as the view. Insetting by half
        // the stroke keeps the stroke inside it: for width 100 and stroke 10, the rect is 5..95,
        // the centre is 50 and the radius is 45.
        RectF rectF = new RectF(this.strokeWidth / 2, this.strokeWidth / 2, getWidth() - (this.strokeWidth / 2), getWidth() - (this.strokeWidth / 2));
        float centerX = getWidth() / 2;
        float centerY = getWidth() / 2;
        float radius = (getWidth() / 2) - (this.strokeWidth / 2);
        canvas.drawCircle(centerX, centerY, radius, this.backgroundPaint);
        // Progress is a percentage: 25 gives a 90 degree sweep, from the top to three o'clock.
        float sweepAngle = (this.progress * 360) / 100;
        canvas.drawArc(rectF, -90.0f, sweepAngle, false, this.progressPaint);
    }

    /**
     * Only the arc length changes; invalidate schedules the redraw.
     */
    public final void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }
}
