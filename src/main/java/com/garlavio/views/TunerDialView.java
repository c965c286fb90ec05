/*
 * Draws a tuner scale of 25 rounded ticks spread across the width, with every sixth tick taller
 * and wider. When showIndicator is set, it also draws a full-height bar at value, mapped linearly
 * from range onto the width, in goodColor when highlighted and alertColor otherwise. The public
 * fields are read on each draw, and this class never invalidates itself.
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

public final class TunerDialView extends View {
    public final Paint tickPaint;
    public final Paint indicatorPaint;
    public float margin;
    public float majorTickWidth;
    public float cornerRadius;
    public int normalColor;
    public int alertColor;
    public int goodColor;
    public boolean highlighted;
    public boolean showIndicator;
    public final RectF tickRect;
    /**
     * The two entries give the low and high ends of the value scale.
     */
    public final Float[] range;
    public float value;

    public TunerDialView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.tickPaint = new Paint();
        this.indicatorPaint = new Paint();
        this.margin = 3.0F;
        this.majorTickWidth = 6.0F;
        this.cornerRadius = 12.0F;
        this.normalColor = Color.parseColor("#D9DCE2");
        this.alertColor = Color.parseColor("#FFFB8E88");
        this.goodColor = Color.parseColor("#23B815");
        this.tickRect = new RectF();

        this.range = new Float[]{-50.0F, 50.0F};
        // The starting value lies far below the range, so a bar shown before any value is set
        // clamps to the left edge.
        this.value = -1000.0F;
        if (attributeSet != null) {
            // Attribute values override the constructor defaults; margin and tick widths are in
            // pixels.
            TypedArray array = context.obtainStyledAttributes(attributeSet, StyleableIds.attrIdsOctetB);
            this.margin = array.getDimension(7, 3.0F);
            this.majorTickWidth = array.getDimension(3, 6.0F);
            this.cornerRadius = array.getDimension(5, 12.0F);
            this.normalColor = array.getColor(0, Color.parseColor("#D9DCE2"));
            this.alertColor = array.getColor(4, Color.parseColor("#FFFB8E88"));
            this.alertColor = array.getColor(2, Color.parseColor("#FFFB8E88"));
            this.goodColor = array.getColor(1, this.getContext().getColor(2131100502));
            array.recycle();
        }

        this.tickPaint.setAntiAlias(true);
        this.tickPaint.setColor(context.getColor(2131099805));
        this.tickPaint.setStyle(Paint.Style.FILL);
        this.tickPaint.setColor(this.normalColor);
        this.indicatorPaint.setAntiAlias(true);
        this.indicatorPaint.setColor(context.getColor(2131099805));
        // The indicator colour is set again on every draw from the highlighted flag.
        this.indicatorPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 25 ticks span 24 gaps, and subtracting margin keeps the last minor tick inside. For
        // width 243 and margin 3, cell is 10, so tick i starts at 10 * i.
        float cell = ((float) this.getWidth() - this.margin) / (float) 24;

        for (int i = 0; i < 25; ++i) {
            // Indices 0, 6, 12, 18 and 24 give five major ticks, inset 15 dp from top and bottom
            // instead of 28 dp, and majorTickWidth wide instead of margin wide.
            if (i % 6 == 0) {
                this.tickRect.top = this.isInEditMode() ? 45.0F : DensityUtils.dp(15);
                this.tickRect.bottom = (float) this.getHeight() - (this.isInEditMode() ? 45.0F : DensityUtils.dp(15));
                this.tickRect.left = (float) i * cell;
                this.tickRect.right = this.tickRect.left + this.majorTickWidth;
            } else {
                this.tickRect.top = this.isInEditMode() ? 84.0F : DensityUtils.dp(28);
                this.tickRect.bottom = (float) this.getHeight() - (this.isInEditMode() ? 84.0F : DensityUtils.dp(28));
                this.tickRect.left = (float) i * cell;
                this.tickRect.right = this.tickRect.left + this.margin;
            }

            // tickRect is shared; every branch sets all four edges before it is drawn, so no
            // earlier value carries over.
            canvas.drawRoundRect(this.tickRect, this.cornerRadius, this.cornerRadius, this.tickPaint);

            if (this.showIndicator) {
                this.indicatorPaint.setColor(this.highlighted ? this.goodColor : this.alertColor);
                this.tickRect.top = 0.0F;
                this.tickRect.bottom = (float) this.getHeight();
                // For width 200 and range -50..50 this is 2 px per unit, so value 10 puts the bar
                // at 120.
                float rectW = (float) this.getWidth() / (this.range[1] - this.range[0]);
                float indicatorLeft = (this.value - this.range[0]) * rectW;
                // Clamping keeps the bar, which is cornerRadius wide, inside the view.
                if (indicatorLeft < 0.0F) {
                    indicatorLeft = 0.0F;
                } else if (indicatorLeft > (float) this.getWidth() - this.cornerRadius) {
                    indicatorLeft = (float) this.getWidth() - this.cornerRadius;
                }

                this.tickRect.left = indicatorLeft;
                this.tickRect.right = indicatorLeft + this.cornerRadius;
                canvas.drawRoundRect(this.tickRect, this.cornerRadius, this.cornerRadius, this.indicatorPaint);
            }
        }
    }
}
