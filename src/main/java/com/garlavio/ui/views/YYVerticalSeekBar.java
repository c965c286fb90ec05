/*
 * Shows a standard SeekBar on its side. Measurement and size changes pass swapped width and height
 * to the superclass, and onDraw rotates the canvas so the horizontal track runs bottom to top. A
 * touch sets progress from its vertical position, and any ScrollView or NestedScrollView ancestor
 * is told not to intercept it. Progress changes move the stored thumb drawable and report to a
 * listener held here, which gets its start, progress and stop callbacks only from this class.
 */
package com.garlavio.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.ScrollView;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.widget.NestedScrollView;

/**
 * 竖向 SeekBar：将水平 SeekBar 旋转 -90 度绘制，并交换宽高与触摸坐标
 */
public class YYVerticalSeekBar extends AppCompatSeekBar {

    public Drawable thumbDrawable;

    public SeekBar.OnSeekBarChangeListener seekBarChangeListener;

    /**
     * Walks up the parent chain recursively and returns the nearest ScrollView or
     * NestedScrollView, or null when the chain ends first.
     */
    public static View findScrollParent(View view) {
        ViewParent parent = view.getParent();
        if (parent == null) {
            return null;
        }
        if (parent instanceof ScrollView || parent instanceof NestedScrollView) {
            return (View) parent;
        }
        if (parent instanceof View) {
            return findScrollParent((View) parent);
        }

        return null;
    }

    public final void updateThumbPosition(float scale) {
        Drawable thumb = thumbDrawable;
        if (thumb != null) {
            // Once rotated, the height is the track length, so the horizontal paddings are
            // subtracted from it. For example, height 300 with paddings of 10 each and scale 0.5
            // puts the thumb at 140.
            final int contentHeight = getHeight() - getPaddingLeft()
                    - getPaddingRight();
            final int intrinsicWidth = thumb.getIntrinsicWidth();
            final int intrinsicHeight = thumb.getIntrinsicHeight();
            final int left = (int) (scale * contentHeight + 0.5f);

            final Rect oldBounds = thumb.getBounds();
            final int newTop = oldBounds.top;
            final int newBottom = oldBounds.bottom;
            // Only the horizontal position changes; the thumb keeps its old top and bottom.
            thumb.setBounds(left, newTop, left + intrinsicWidth,
                    newBottom);
            invalidate();
        }

        if (seekBarChangeListener != null) {
            // Every call reports the change as user-initiated, whether progress came from a touch
            // or from code.
            seekBarChangeListener.onProgressChanged(this, getProgress(), true);
        }

    }

    public final void disallowParentIntercept() {
        View scrollParent = findScrollParent(this);

        if (scrollParent instanceof ScrollView) {
            ((ScrollView) scrollParent).requestDisallowInterceptTouchEvent(true);
        } else if (scrollParent instanceof NestedScrollView) {
            ((NestedScrollView) scrollParent).requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public final void onDraw(Canvas c) {
        c.rotate(-90);
        // Rotating by -90 degrees alone would place the drawing above the view; shifting by the
        // height brings it back into bounds with zero progress at the bottom.
        c.translate(-getHeight(), 0);

        super.onDraw(c);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measuring with swapped specs and then swapping the result lets the horizontal
        // measurement serve as the vertical size.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                disallowParentIntercept();

                setPressed(true);

                if (seekBarChangeListener != null) {
                    seekBarChangeListener.onStartTrackingTouch(this);
                }

                // The touch is mapped into the unrotated frame, with x as height minus y and y as
                // x. A touch on the thumb itself leaves progress unchanged.
                if (!getThumb().getBounds().contains(getHeight() - (int) event.getY(), (int) event.getX())) {

                    // The top of the view gives max and the bottom gives zero. For example, max
                    // 100, height 200 and a touch at y 50 give 75.
                    setProgress(getMax() - (int) (getMax() * event.getY() / getHeight()));
                }

                break;

            case MotionEvent.ACTION_MOVE:
                disallowParentIntercept();

                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }

                if (!getThumb().getBounds().contains(getHeight() - (int) event.getY(), (int) event.getX())) {

                    setProgress(getMax() - (int) (getMax() * event.getY() / getHeight()));
                }

                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                disallowParentIntercept();

                if (seekBarChangeListener != null) {
                    seekBarChangeListener.onStopTrackingTouch(this);
                }
                setPressed(false);

                break;
        }
        // Every action is consumed while the view is enabled, so the whole gesture stays with this
        // view.
        return true;
    }

    @Override
    public void setOnSeekBarChangeListener(final SeekBar.OnSeekBarChangeListener seekBarChangeListener) {
        // The listener is kept here and never handed to the superclass, so only this class's calls
        // reach it.
        this.seekBarChangeListener = seekBarChangeListener;
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        float value = (float) getProgress() / getMax();
        updateThumbPosition(value);
    }

    @Override
    public void setThumb(Drawable thumb) {
        // Stored so updateThumbPosition can reposition the same drawable the superclass draws.
        this.thumbDrawable = thumb;
        super.setThumb(thumb);
    }

    @Override
    public final void setProgress(int progress, boolean animate) {
        super.setProgress(progress, animate);
        float value = (float) getProgress() / getMax();
        updateThumbPosition(value);
    }

    public YYVerticalSeekBar(Context context) {
        super(context);
    }

    public YYVerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
