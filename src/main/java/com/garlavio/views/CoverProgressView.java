/*
 * Shows a strip with a translucent mask and a handle window, one eighth of the width, cut out at a
 * position given by progress in 0..1. A touch-down inside the handle sets the dragging flag and a
 * last point. Each move then shifts progress by the horizontal delta and, unless the handle is
 * pinned at an edge, drives the CoverSelectActivity behind the listener. That activity either
 * seeks its MediaPlayer or loads the nearest frame image. Up or cancel clears the drag state.
 */
package com.garlavio.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.dispatch.CallbackDispatcher;

import com.garlavio.video.pages.CoverSelectActivity;

import kotlin.Pair;

import app.util.DensityUtils;

import widgets.CoverMoveListener;

public final class CoverProgressView extends View {
    public final RectF trackRect;
    public final RectF handleRect;

    public final Paint progressPaint;
    public final Paint backgroundPaint;
    /**
     * This is a fraction of the handle's travel. Dragging keeps it within 0..1, but setProgress
     * does not clamp it.
     */
    public float progress;

    public final PorterDuffXfermode xfermode;
    public final int handleWidth;
    public final float cornerRadius;
    public CoverMoveListener coverMoveListener;
    public boolean dragging;
    public PointF lastTouchPoint;

    public CoverProgressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        int maskColor = Color.parseColor("#BFFFFFFF");

        int borderColor = Color.parseColor("#FFB33A2F");

        this.handleWidth = isInEditMode() ? 5 : DensityUtils.dp(1.5f);
        this.cornerRadius = isInEditMode() ? 4.5f : DensityUtils.dp(1.5f);
        // With XOR, shapes drawn over the mask clear the pixels where they overlap, which makes
        // the handle area see-through.
        this.xfermode = new PorterDuffXfermode(PorterDuff.Mode.XOR);
        this.trackRect = new RectF();
        this.handleRect = new RectF();
        this.progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.progressPaint.setStyle(Paint.Style.STROKE);
        this.progressPaint.setStrokeWidth(this.handleWidth);
        this.progressPaint.setColor(borderColor);
        this.backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.backgroundPaint.setStyle(Paint.Style.FILL);
        this.backgroundPaint.setColor(maskColor);
    }

    public final float getProgress() {
        return this.progress;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.trackRect.set(0.0f, 0.0f, getWidth(), getHeight());
        // The offscreen layer keeps the XOR acting only on the mask, not on content already on the
        // canvas. restoreToCount then composites the layer back.
        int saveLayer = canvas.saveLayer(this.trackRect, this.backgroundPaint);
        this.backgroundPaint.setXfermode(this.xfermode);
        float radius = this.cornerRadius;
        canvas.drawRoundRect(this.trackRect, radius, radius, this.backgroundPaint);
        // The handle is one eighth wide, so its left edge travels over seven eighths. For width
        // 800 and progress 0.5, left is 350 and the handle spans 350..450 before the half-stroke
        // insets; progress 1 puts it at 700..800.
        float handleLeft = getWidth() / 8.0f * 7 * this.progress;
        this.handleRect.set((this.handleWidth / 2.0f) + handleLeft, this.handleWidth / 2.0f, (handleLeft + (getWidth() / 8)) - (this.handleWidth / 2.0f), getHeight() - (this.handleWidth / 2.0f));
        // punch the handle out of the translucent mask
        canvas.drawRoundRect(this.handleRect, this.cornerRadius, this.cornerRadius, this.backgroundPaint);
        // Resetting the mode lets the next onDraw fill the mask normally.
        this.backgroundPaint.setXfermode(null);
        canvas.restoreToCount(saveLayer);
        // The border is drawn after the restore, on the main canvas, so the XOR pass does not
        // erase it.
        canvas.drawRoundRect(this.handleRect, this.cornerRadius, this.cornerRadius, this.progressPaint);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // A null event leaves the action null, so it falls through to the superclass.
        Integer action;
        if (motionEvent != null) {
            action = Integer.valueOf(motionEvent.getAction());
        } else {
            action = null;
        }
        if (action == null || action.intValue() != MotionEvent.ACTION_DOWN) {
            boolean moved = false;
            if (action == null || action.intValue() != MotionEvent.ACTION_MOVE) {
                // Ending the gesture clears the drag state and still passes the event to the
                // superclass.
                if ((action != null && action.intValue() == MotionEvent.ACTION_UP) || (action != null && action.intValue() == MotionEvent.ACTION_CANCEL)) {
                    this.dragging = false;
                    this.lastTouchPoint = null;
                }
            } else if (this.dragging) {
                float x = motionEvent.getX();
                PointF pointF = this.lastTouchPoint;
                // The delta is a fraction of the travel width, which uses integer division. For
                // width 803 the travel is 100 * 7 = 700, so a 70 px move gives 0.1.
                float delta = (x - pointF.x) / (getWidth() / 8 * 7);
                float current = this.progress;
                // only notify when the handle is not already pushed against an edge
                if ((current != 0.0f || !(delta <= 0.0f)) && (current != 1.0f || !(delta >= 0.0f))) {
                    moved = true;
                }
                // Progress is clamped after the move. For example, 0.95 plus 0.1 ends at 1.
                float next = current + delta;
                this.progress = next;
                if (next < 0.0f) {
                    this.progress = 0.0f;
                } else if (next > 1.0f) {
                    this.progress = 1.0f;
                }
                if (moved) {
                    CoverMoveListener coverMoveListener = this.coverMoveListener;
                    if (coverMoveListener != null) {
                        float newProgress = this.progress;
                        // The listener is cast to CallbackDispatcher, and its target to
                        // CoverSelectActivity. Any other listener type throws ClassCastException
                        // here.
                        CallbackDispatcher dispatcher = (CallbackDispatcher) coverMoveListener;
                        CoverSelectActivity activity = (CoverSelectActivity) dispatcher.target;
                        if (activity.isLongVideo()) {
                            MediaPlayer player = activity.mediaPlayer;
                            if (player != null) {
                                // The seek position is progress times videoDuration, cast to int:
                                // 0.25 of 60000 gives 15000.
                                player.seekTo((int) (newProgress * activity.videoDuration));
                            }
                        } else {
                            // The second element of the nearest pair is used as an image path; a
                            // null pair or path is skipped.
                            Pair frame = activity.findNearestImage(newProgress, activity.videoDuration);
                            if (frame != null) {
                                String framePath = (String) frame.getSecond();
                                if (framePath != null) {
                                    activity.loadImage(framePath);
                                }
                            }
                        }
                    }
                }
                // The last point moves forward on every move, so each delta counts only the
                // distance since the previous event.
                this.lastTouchPoint = new PointF(motionEvent.getX(), motionEvent.getY());
                invalidate();
                return true;
            }
        } else {
            // Only the x coordinate is tested, strictly inside the handle. Returning true keeps
            // the following moves coming to this view.
            float x = motionEvent.getX();
            if (x > this.handleRect.left && motionEvent.getX() < this.handleRect.right) {
                this.dragging = true;
                this.lastTouchPoint = new PointF(motionEvent.getX(), motionEvent.getY());
                return true;
            }
        }
        // A move while not dragging, or a touch-down outside the handle, gets default handling.
        return super.onTouchEvent(motionEvent);
    }

    public final void setOnCoverMoveListener(CoverMoveListener coverMoveListener) {
        this.coverMoveListener = coverMoveListener;
        invalidate();
    }

    /**
     * The handle is redrawn at the new value, which may lie outside 0..1.
     */
    public final void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }
}
