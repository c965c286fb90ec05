/*
 * Text view that measures itself square and draws its text rotated by a settable angle about its
 * centre. setDegrees stores the angle and invalidates the view, so onDraw repaints with the new
 * rotation.
 */
package com.garlavio.metronome.views;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public final class RotateTextView extends AppCompatTextView {
    public int degrees;

    public RotateTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // The save/restore pair undoes the translate and rotate, so they do not affect later
        // drawing on this canvas.
        canvas.save();
        canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
        // The pivot is the view's centre, so a 100 px square view turns about (50, 50). Positive
        // angles rotate clockwise on an Android canvas, so 90 is a quarter turn.
        canvas.rotate(this.degrees, getWidth() / 2.0f, getHeight() / 2.0f);
        super.onDraw(canvas);
        canvas.restore();
    }

    // keeps the view square, using the measured width for both sides
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Must follow super.onMeasure, because getMeasuredWidth is only valid once the superclass
        // has measured.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }

    public final void setDegrees(int degrees) {
        this.degrees = degrees;
        // Only a redraw is requested, not a relayout, because the angle does not change the view's
        // size.
        invalidate();
    }
}
