/*
 * Draws an optional filled circle badge in the top-end corner after the normal image drawing.
 * Size, margin and color are plain fields; each setter follows its change with invalidate(), so
 * the next onDraw picks up the new value.
 */
package com.garlavio.ui.views;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 带角标 badge 的 ImageView 组件
 */
public final class YYImageView extends AppCompatImageView {


    public Paint badgePaint;

    public float badgeSize;
    public float badgeMargin;
    public int badgeColor;

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);

        // A size below one pixel means no badge, so the default of zero draws nothing.
        if (badgeSize < 1F) {
            return;
        }

        if (badgePaint == null) {
            badgePaint = new Paint();
            badgePaint.setAntiAlias(true);
        }
        badgePaint.setColor(badgeColor);

        // The center is inset from the right edge by the margin, half the size and the end
        // padding. For example, width 100, margin 4, size 10 and padding 2 give cx 89.
        float cx = getWidth() - badgeMargin - badgeSize / 2 - getPaddingEnd();
        float cy = badgeMargin + badgeSize / 2 + getPaddingTop();

        float radius = badgeSize / 2;

        canvas.drawCircle(cx, cy, radius, badgePaint);
    }

    public final void setYYBadgeSize(float value) {
        badgeSize = value;
        invalidate();
    }

    public final void setYYBadgeMargin(float value) {
        badgeMargin = value;
        invalidate();
    }

    public final void setYYBadgeColor(int value) {
        badgeColor = value;
        invalidate();
    }

    protected YYImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
