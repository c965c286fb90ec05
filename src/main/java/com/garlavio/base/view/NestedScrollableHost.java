/*
 * Lets a scrollable first child scroll inside a ViewPager2 that pages along the same axis. On each
 * intercepted touch, the host finds the nearest ViewPager2 ancestor. If the child can scroll
 * either way along the pager's orientation, it uses requestDisallowInterceptTouchEvent to keep
 * ancestors from taking the gesture while the child can still move. It gives the gesture back once
 * the gesture runs across the pager axis or the child reaches its edge. downX and downY carry the
 * ACTION_DOWN point to the later ACTION_MOVE events.
 */
package com.garlavio.base.view;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NestedScrollableHost extends FrameLayout {
    public float downX;
    public float downY;
    /**
     * Distance in pixels that a move must exceed, after the axis scaling below, before the host
     * decides who owns the gesture.
     */
    public final int touchSlop;

    public NestedScrollableHost(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        this.touchSlop = ViewConfiguration.get(this.getContext()).getScaledTouchSlop();
    }

    private final View getChild() {
        // Only the first child is consulted. With no children, canScroll returns false.
        return this.getChildCount() > 0 ? this.getChildAt(0) : null;
    }

    public final boolean canScroll(float delta, int orientation) {
        // delta is finger movement, and content scrolls the opposite way. For example, delta 40
        // gives direction -1, which asks whether the child can scroll back toward its start. delta
        // 0 gives direction 0.
        int direction = -((int)Math.signum(delta));
        byte vertical;
        switch(orientation) {
            case ViewPager2.ORIENTATION_HORIZONTAL:
                vertical = 0;
                break;
            case ViewPager2.ORIENTATION_VERTICAL:
                vertical = 1;
                break;
            default:
                // Any orientation other than the two ViewPager2 constants throws.
                throw new IllegalArgumentException();
        }

        View child = this.getChild();
        return vertical != 0 ? child != null && child.canScrollVertically(direction) : child != null && child.canScrollHorizontally(direction);
    }

    private final ViewPager2 getParentViewPager() {
        ViewParent parent = this.getParent();
        View view = parent instanceof View ? (View)parent : null;

        // walk up the hierarchy until a ViewPager2 or the root is reached
        while (view != null && !(view instanceof ViewPager2)) {
            parent = view.getParent();
            view = parent instanceof View ? (View)parent : null;
        }

        // Returns null when no ancestor is a ViewPager2. In that case onInterceptTouchEvent leaves
        // the event alone.
        return view instanceof ViewPager2 ? (ViewPager2)view : null;
    }

    @Override
    public final boolean onInterceptTouchEvent(@NotNull MotionEvent ev) {
        Intrinsics.checkNotNullParameter(ev, "e");
        ViewPager2 parentViewPager = this.getParentViewPager();
        if(parentViewPager != null) {
            int orientation = parentViewPager.getOrientation();
            // Both directions are probed. If the child cannot scroll at all along the pager axis,
            // the host never intervenes and the pager behaves normally.
            if(this.canScroll(-1.0F, orientation) || this.canScroll(1.0F, orientation)) {
                if(ev.getAction() == MotionEvent.ACTION_DOWN) {
                    this.downX = ev.getX();
                    this.downY = ev.getY();
                    // The gesture is claimed on down, before its direction is known, so the pager
                    // cannot intercept the first moves.
                    this.getParent().requestDisallowInterceptTouchEvent(true);
                } else if(ev.getAction() == MotionEvent.ACTION_MOVE) {
                    float dx = ev.getX() - this.downX;
                    float dy = ev.getY() - this.downY;
                    boolean isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL;
                    // The distance along the pager axis is halved, so a gesture must lean clearly
                    // along that axis to count as one. Example: a horizontal pager with touchSlop
                    // 16, dx 40 and dy 10 gives scaledDx 20 and scaledDy 10. Since 20 > 16, a
                    // decision is made.
                    float scaledDx = Math.abs(dx) * (isVpHorizontal ? 0.5F : 1.0F);
                    float scaledDy = Math.abs(dy) * (isVpHorizontal ? 1.0F : 0.5F);
                    if(scaledDx > (float)this.touchSlop || scaledDy > (float)this.touchSlop) {
                        // This is true when the gesture runs mainly across the pager axis, and
                        // then ancestors may intercept again. In the example, 10 > 20 is false, so
                        // the next branch calls canScroll(40), which asks
                        // canScrollHorizontally(-1).
                        if(isVpHorizontal == scaledDy > scaledDx) {
                            this.getParent().requestDisallowInterceptTouchEvent(false);
                        } else if(this.canScroll(isVpHorizontal ? dx : dy, orientation)) {
                            this.getParent().requestDisallowInterceptTouchEvent(true);
                        } else {
                            // The child is at its edge in the gesture's direction, so the pager is
                            // allowed to take over.
                            this.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
            }
        }

        // The host itself never claims the gesture. Its answer is whatever FrameLayout returns by
        // default.
        return super.onInterceptTouchEvent(ev);
    }
}
