/*
 * A LinearLayout that installs a LongClickListener on itself. While the public longClicking flag
 * is true, move events and the final up or cancel go to the playProgressTracker of the listener's
 * adapter target instead of the normal handling. On release the flag is cleared and the parent may
 * intercept touches again.
 */
package com.garlavio.views;

import adapters.AdapterCallback;

import app.post.ui.LongClickListener;
import app.post.ui.PostFeedAdapter;

import widgets.LongClickLayoutListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public final class LongClickLayout extends LinearLayout {
    public static final int STABILITY;

    static {
        STABILITY = 0;
    }

    public LongClickLayoutListener longClickListener;
    /**
     * This flag is cleared here only on up or cancel.
     */
    public boolean longClicking;

    public LongClickLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        setOnLongClickListener(new LongClickListener(2, this));
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        int action;
        LongClickLayoutListener longClickLayoutListener;
        if (motionEvent != null) {
            action = motionEvent.getAction();
        } else {
            // A null event is treated as a touch-down, which goes straight to the superclass.
            action = MotionEvent.ACTION_DOWN;
        }
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_MOVE) {
                // A move is consumed only when both the flag and a listener are present. The
                // listener must be an AdapterCallback, or the cast throws.
                if (this.longClicking && (longClickLayoutListener = this.longClickListener) != null) {
                    ((AdapterCallback) longClickLayoutListener).target.playProgressTracker.handleTouch(motionEvent, this);
                    return true;
                }
            } else if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
                if (this.longClicking) {
                    this.longClicking = false;
                    // This lets the parent intercept touches again once the long-click gesture
                    // ends.
                    getParent().requestDisallowInterceptTouchEvent(false);
                    LongClickLayoutListener releaseListener = this.longClickListener;
                    if (releaseListener != null) {
                        ((AdapterCallback) releaseListener).target.playProgressTracker.handleTouch(motionEvent, this);
                        // The release event is consumed only when a listener exists; otherwise it
                        // still reaches the superclass.
                        return true;
                    }
                }
            }
        }
        return super.onTouchEvent(motionEvent);
    }

    public final void setOnLongClickLayoutListener(LongClickLayoutListener longClickLayoutListener) {
        this.longClickListener = longClickLayoutListener;
    }
}
