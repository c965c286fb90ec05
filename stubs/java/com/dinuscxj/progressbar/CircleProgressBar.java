package com.dinuscxj.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for CircleProgressBar (com.dinuscxj:circleprogressbar, not served by any registry
 * here): shows a progress of 0..100 as a circle with the percentage in its middle. Style 2 (the
 * only one the app sets) draws the progress as an arc on a faint ring; any other style fills a
 * pie slice.
 */
public class CircleProgressBar extends View {
    private static final int MAX = 100;
    private static final int STYLE_ARC = 2;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int style;
    private int progress;

    /**
     * This constructor ignores the library's own XML attributes and fixes colours, stroke width
     * and text size in code. The library's CircleProgressBar, by contrast, takes its style and
     * look from those attributes.
     */
    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        trackPaint.setColor(Color.argb(0x40, 0xFF, 0xFF, 0xFF));
        progressPaint.setColor(Color.WHITE);
        progressPaint.setStrokeWidth(3 * density);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(3 * density);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(11 * density);
    }

    public void setStyle(int style) {
        this.style = style;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = progressPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight()) - 2 * inset;
        if (size <= 0) {
            return;
        }
        float left = (getWidth() - size) / 2;
        float top = (getHeight() - size) / 2;
        bounds.set(left, top, left + size, top + size);
        float sweep = 360.0f * progress / MAX;
        boolean arc = style == STYLE_ARC;
        Paint.Style paintStyle = arc ? Paint.Style.STROKE : Paint.Style.FILL;
        trackPaint.setStyle(paintStyle);
        progressPaint.setStyle(paintStyle);
        canvas.drawOval(bounds, trackPaint);
        canvas.drawArc(bounds, -90.0f, sweep, !arc, progressPaint);
        if (arc) {
            float baseline = bounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(progress + "%", bounds.centerX(), baseline, textPaint);
        }
    }
}
