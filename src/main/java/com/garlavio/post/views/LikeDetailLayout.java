/*
 * A row of five reaction icons that the user presses and drags across to pick a reaction. The
 * constructor creates one ImageView per type and keeps it in likeViews under the type name.
 * onTouchEvent maps each touch point to a type with findLikeTypeAt, which also sets the shared
 * isDragging flag, and passes that type to selectLikeType. selectLikeType grows the chosen icon
 * toward expandedSize and animates the other icons from their recorded starting widths. Running
 * animators are stored as view tags so the next selection can cancel them first.
 */
package com.garlavio.post.views;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import app.reaction.ReactionIcons;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.markers.KMutableMap;

import app.post.edit.LikeDetailAnimatorListener;
import app.post.edit.TagAnimatorListener;
import app.gardano.popup.TagLongClickListener;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import app.util.DensityUtils;
import android.view.Gravity;

public final class LikeDetailLayout extends LinearLayout {
    /**
     * Initial width and height of each icon, and also the divisor that scales the grow animation's
     * duration.
     */
    public static final int ICON_SIZE = DensityUtils.dpToPx(48);
    public static final int ICON_PADDING = DensityUtils.dpToPx(4);
    public final int collapsedSize;
    /**
     * The type selectLikeType falls back to when asked for an empty type; it is set by
     * setSelectedLikeType.
     */
    public String defaultLikeType;
    public final int expandedSize;
    /**
     * Maps each type name to its ImageView; iteration follows HashMap order, not the on-screen
     * order given by addView.
     */
    public final HashMap likeViews;
    public boolean isDragging;
    public String selectedType;
    public final int touchSlop;

    public LikeDetailLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        HashMap map = new HashMap();
        this.likeViews = map;
        this.touchSlop = DensityUtils.dpToPx(0);
        this.expandedSize = DensityUtils.dpToPx(64);
        this.collapsedSize = DensityUtils.dpToPx(40);
        int unset = ReactionIcons.UNSET;
        for (String type : CollectionsKt.arrayListOf(new String[]{"DEFAULT", "LOVE", "WOW", "CHEER", "HOT"})) {
            ImageView imageView = new ImageView(context);
            imageView.setPadding(ICON_PADDING, 0, ICON_PADDING, 0);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ICON_SIZE, ICON_SIZE);
            layoutParams.gravity = Gravity.CENTER;
            imageView.setLayoutParams(layoutParams);
            ReactionIcons.loadReactionIcon(imageView, type);
            map.put(type, imageView);
            addView(imageView);
        }
    }

    /**
     * Returns the type whose icon contains the touch point, or null. Outside a drag, the left and
     * right edges count as inside but the top and bottom do not, and a hit starts a drag by
     * setting isDragging. Where two icons share an edge x, the one found first in HashMap order
     * wins.
     */
    public final String findLikeTypeAt(MotionEvent motionEvent) {
        if (motionEvent != null) {
            HashMap hashMap = this.likeViews;
            for (String it2 : (Set<String>) hashMap.keySet()) {
                Object value = hashMap.get(it2);
                Intrinsics.checkNotNull(value);
                View view = (ImageView) value;
                if (!this.isDragging) {
                    if (view.getLeft() <= motionEvent.getX() && view.getRight() >= motionEvent.getX()
                            && view.getTop() < motionEvent.getY() && view.getBottom() > motionEvent.getY()) {
                        this.isDragging = true;
                        return it2;
                    }
                    continue;
                }
                // while dragging, the vertical hit area is widened by touchSlop
                if (view.getLeft() <= motionEvent.getX() && view.getRight() >= motionEvent.getX()) {
                    int top = view.getTop();
                    int touchSlop = this.touchSlop;
                    if (top - touchSlop < motionEvent.getY() && view.getBottom() + touchSlop > motionEvent.getY()) {
                        return it2;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Called before the action checks, so a hit can set isDragging and stop the parent from
        // intercepting, even on ACTION_DOWN.
        String likeType = findLikeTypeAt(event);

        if (this.isDragging) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }

        Integer action = event != null ? event.getAction() : null;
        if (action != null && action == MotionEvent.ACTION_DOWN) {
            // Clears the flag the lookup above may have set, so each gesture starts under the
            // non-drag hit rules.
            this.isDragging = false;
            selectLikeType(likeType);
            return true;
        } else if (action != null && action == MotionEvent.ACTION_MOVE) {
            // Looks the type up again instead of reusing likeType, since the first call may have
            // changed isDragging.
            this.selectLikeType(this.findLikeTypeAt(event));
            return true;
        } else if (action != null && action == MotionEvent.ACTION_UP) {
            selectLikeType(likeType);
            this.isDragging = false;
            getParent().requestDisallowInterceptTouchEvent(false);
            return true;
        }

        // Other actions, including cancel, and a null event fall through to the default handling.
        return super.onTouchEvent(event);
    }
    /**
     * Makes type the selected one and animates the icons' widths to match; a call with the current
     * type does nothing.
     */
    public final void selectLikeType(final String type) {
        if (Intrinsics.areEqual(this.selectedType, type)) {
            return;
        }
        final HashMap likeViews = this.likeViews;
        final View previousSelectedView = (ImageView) likeViews.get(this.selectedType);
        String newType = type;

        // A null or empty type means the default type, and nothing changes if that is already
        // selected. For example, after setSelectedLikeType("LOVE") and a later selection of WOW,
        // an empty selection returns to LOVE.
        if (TextUtils.isEmpty(newType)) {
            if (Intrinsics.areEqual(this.selectedType, this.defaultLikeType)) {
                return;
            }
            newType = this.defaultLikeType;
        }

        this.selectedType = newType;
        final ImageView newSelectedView = (ImageView) likeViews.get(newType);

        // Cancelling the animators tagged on the old and new icons stops any half-finished resize
        // before new widths are read.
        Object tag1;
        ValueAnimator animator1 = null;
        if (previousSelectedView != null) {
            tag1 = previousSelectedView.getTag();
        } else {
            tag1 = null;
        }

        if (tag1 instanceof ValueAnimator) {
            animator1 = (ValueAnimator)tag1;
        }

        if (animator1 != null) {
            animator1.cancel();
        }

        Object tag2;
        ValueAnimator animator2 = null;
        if (newSelectedView != null) {
            tag2 = newSelectedView.getTag();
        } else {
            tag2 = null;
        }

        if (tag2 instanceof ValueAnimator) {
            animator2 = (ValueAnimator)tag2;
        }

        if (animator2 != null) {
            animator2.cancel();
        }

        Iterable iterable = likeViews.values();
        Intrinsics.checkNotNullExpressionValue(iterable, "<get-values>(...)");
        ArrayList list = new ArrayList();
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            ImageView imageView = (ImageView)next;
            // Picks the icons that still need to change size. With no selected type, these are the
            // icons not at ICON_SIZE; otherwise they are the icons not at collapsedSize. The newly
            // selected icon is left out in both cases.
            boolean isEmpty = TextUtils.isEmpty(this.selectedType);
            ViewGroup.LayoutParams viewGroup$LayoutParamsLayoutParams = imageView.getLayoutParams();
            boolean condition = true;
            if (isEmpty) {
                if (viewGroup$LayoutParamsLayoutParams.width == ICON_SIZE || imageView.equals(newSelectedView)) {
                    condition = false;
                }
            }
            else {
                if (viewGroup$LayoutParamsLayoutParams.width == this.collapsedSize || imageView.equals(newSelectedView)) {
                    condition = false;
                }
            }

            if (condition) {
                list.add(next);
            }
        }
        ArrayList pairs = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator iterator2 = list.iterator();
        while (iterator2.hasNext()) {
            ImageView imageView2 = (ImageView)iterator2.next();
            Object tag3 = imageView2.getTag();
            ValueAnimator valueAnimator = null;
            if (tag3 instanceof ValueAnimator) {
                valueAnimator = (ValueAnimator)tag3;
            }

            if (valueAnimator != null) {
                valueAnimator.cancel();
            }
            // Records each icon's width after its animator is cancelled, as the start value for
            // the next animation.
            Integer currentWidth = imageView2.getLayoutParams().width;
            pairs.add(new Pair(imageView2, currentWidth));
        }
        // starting width of every icon that has to change size, or null if the map is read-only
        Map widths = MapsKt.toMap(pairs);
        if (widths instanceof KMappedMarker && !(widths instanceof KMutableMap)) {
            widths = null;
        }

        // Runs only when the type has no icon in likeViews: a separate 150 ms animator then drives
        // the other icons through TagAnimatorListener, and this animator is not stored as a tag.
        if (newSelectedView == null && widths != null && !widths.isEmpty()) {
            final Iterator iterator3 = widths.keySet().iterator();

            while (iterator3.hasNext()) {
                final Object next3 = iterator3.next();
                final ImageView imageView3 = (ImageView)next3;
                Object tag4 = imageView3.getTag();
                ValueAnimator valueAnimator2 = null;
                if (tag4 instanceof ValueAnimator) {
                    valueAnimator2 = (ValueAnimator)tag4;
                }

                if (valueAnimator2 != null) {
                    valueAnimator2.cancel();
                }
            }

            final ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[] {
                    0.0f, 1.0f});
            ofFloat.setDuration(150L);
            ofFloat.addUpdateListener(new TagAnimatorListener(widths, ofFloat, this, 0));
            ofFloat.start();
        }

        if (newSelectedView != null) {
            final int width = newSelectedView.getLayoutParams().width;
            // Stored as the icon's tag so the next selection can cancel it.
            ValueAnimator tag5 = ValueAnimator.ofInt(width, this.expandedSize);
            tag5.setInterpolator(new LinearInterpolator());
            newSelectedView.setTag(tag5);
            final float n = ICON_SIZE;
            // Duration is proportional to the distance left. With ICON_SIZE at 96 px and
            // expandedSize at 128 px, growing from 96 px takes 32 / 96 * 150 = 50 ms; an icon
            // already at expandedSize gets zero.
            tag5.setDuration((long)((this.expandedSize - newSelectedView.getLayoutParams().width) / n * 150.0f));
            tag5.addUpdateListener(new LikeDetailAnimatorListener(this, widths, width, newSelectedView));
            tag5.start();
        }
    }


    public final void setOnLikeClickListener(TagLongClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
    }

    /**
     * Sets the fallback type before selecting, so the fallback check in selectLikeType already
     * sees the new value.
     */
    public final void setSelectedLikeType(String str) {
        this.defaultLikeType = str;
        selectLikeType(str);
    }

    public final void setSelectedType(boolean value) {
        this.isDragging = value;
    }

    /**
     * Sets both sides to size and centres the view, but only when its params are
     * LinearLayout.LayoutParams; with any other params the view is left unchanged.
     */
    public static void setIconSize(View view, int size) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        LayoutParams layoutParams = lp instanceof LayoutParams ? (LayoutParams)lp : null;
        if (layoutParams != null) {
            layoutParams.height = size;
            layoutParams.width = size;
            layoutParams.gravity = Gravity.CENTER;
            view.setLayoutParams(layoutParams);
        }
    }
}
