/*
 * Shows a row of reaction icons and turns a touch gesture over them into a chosen reaction type.
 * onTouchEvent calls typeAt to find the icon under the finger. selectType then animates that icon
 * larger and animates any other enlarged icon back to rest size. The result goes to the
 * LikePopupWindow held as likeListener. The selected flag links typeAt and onTouchEvent: it is
 * cleared on down, set on the first hit, and widens the vertical hit area from then on. Each icon
 * keeps its running size animator in its view tag, so a later selection can cancel it.
 */
package com.garlavio.post.views;

import kotlin.Pair;


import app.reaction.ReactionIcons;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.markers.KMutableMap;

import app.post.edit.LikeActionListener;
import app.post.edit.LikeAnimatorListener;
import app.post.edit.TagAnimatorListener;

import app.gardano.popup.LikePopupWindow;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.util.DensityUtils;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import android.view.Gravity;

public final class LikeLayout extends LinearLayout {
    /**
     * Horizontal padding on each side of an icon, computed once in the static initializer from
     * dpToPx(4).
     */
    public static final int ICON_PADDING;
    /**
     * Rest width and height of an icon, from dpToPx(48). selectType treats any icon whose layout
     * width differs from this as enlarged.
     */
    public static final int ICON_SIZE;
    // The same sizes under the names the popup and the icon animators read.
    public static final int iconSize;
    public static final int itemSize;
    public static final int itemMargin;
    /** Set by the popup once it starts forwarding a long-press's touches here. */
    public boolean touchStarted;
    /**
     * Icon views keyed by reaction type. typeAt checks icons in HashMap iteration order, not
     * on-screen order.
     */
    public final HashMap<String, ImageView> icons;
    /**
     * Receives touch and click results. onTouchEvent casts it to LikePopupWindow, and
     * onDetachedFromWindow clears it.
     */
    public LikeActionListener likeListener;
    /**
     * Extra vertical reach in pixels, from dpToPx(60). typeAt adds it above and below an icon once
     * a type is selected.
     */
    public final int slop;
    /**
     * Type whose icon is enlarged, or null for none. selectType compares against it to ignore a
     * repeat of the same type.
     */
    public String selectedType;
    /**
     * True once a touch has landed inside an icon during the current gesture. While it is true,
     * typeAt uses the wider hit area.
     */
    public boolean selected;

    /**
     * Creates one ImageView per reaction type, in the array's order, as an ICON_SIZE square with
     * ICON_PADDING on its left and right. Each view is stored in icons and added as a child. The
     * static initializer has already set the sizes before any constructor runs.
     */
    public LikeLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.icons = new HashMap();
        this.slop = DensityUtils.dpToPx(60);
        String[] types = new String[]{"DEFAULT", "LOVE", "WOW", "CHEER", "HOT"};

        for(String type : CollectionsKt.arrayListOf(types)) {
            ImageView icon = new ImageView(context);
            icon.setPadding(ICON_PADDING, 0, ICON_PADDING, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ICON_SIZE, ICON_SIZE);
            // Icons sit on the bottom edge, so a grown icon extends upward
            // and its neighbours stay aligned.
            params.gravity = Gravity.BOTTOM;
            icon.setLayoutParams(params);
            ReactionIcons.loadReactionIcon(icon, type);
            this.icons.put(type, icon);
            this.addView(icon);
        }

    }

    /**
     * Makes a view a size-by-size square anchored at the bottom. A view whose layout params are
     * not LinearLayout params is left unchanged.
     */
    public static void setIconSize(View view, int size) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        LinearLayout.LayoutParams params = layoutParams instanceof LinearLayout.LayoutParams ? (LinearLayout.LayoutParams)layoutParams : null;
        if (params != null) {
            params.height = size;
            params.width = size;
            params.gravity = Gravity.BOTTOM;
            view.setLayoutParams(params);
        }

    }

    /**
     * Returns the type of the first icon whose bounds contain the event point, or null for a null
     * event or a miss. Before any hit, the y test uses the icon's own top and bottom, and a hit
     * sets selected. After that the y range grows by slop on each side. For example, a point 40 dp
     * above an icon's top still matches that icon, because slop is 60 dp.
     */
    public final String typeAt(MotionEvent event) {
        if (event != null) {
            for(String type : this.icons.keySet()) {
                ImageView icon = this.icons.get(type);
                Intrinsics.checkNotNull(icon);
                if (!this.selected) {
                    // X bounds are inclusive and y bounds exclusive. A point on the border between
                    // two icons matches whichever icon the map yields first.
                    if ((float)icon.getLeft() <= event.getX() && (float)icon.getRight() >= event.getX() && (float)icon.getTop() < event.getY() && (float)icon.getBottom() > event.getY()) {
                        this.selected = true;
                        return type;
                    }
                } else if ((float)icon.getLeft() <= event.getX() && (float)icon.getRight() >= event.getX() && (float)(icon.getTop() - this.slop) < event.getY() && (float)(icon.getBottom() + this.slop) > event.getY()) {
                    // Once a type is picked, the hit area reaches slop pixels above and below the icon.
                    return type;
                }
            }
        }

        return null;
    }

    public final void selectType(String newType) {
        if (!Intrinsics.areEqual(this.selectedType, newType)) {
            HashMap<String, ImageView> icons = this.icons;
            // Looked up before selectedType is overwritten. When no type was selected, get(null)
            // on this HashMap returns null and the old icon is skipped.
            ImageView oldIcon = this.icons.get(this.selectedType);
            this.selectedType = newType;
            ImageView newIcon = this.icons.get(newType);
            Object oldPropAnim = oldIcon != null ? oldIcon.getTag() : null;
            ValueAnimator oldValueAnim = oldPropAnim instanceof ValueAnimator ? (ValueAnimator)oldPropAnim : null;
            // Both the old and the new icon's animators are cancelled first, so an earlier grow or
            // shrink cannot keep writing sizes once the new animation starts.
            if (oldValueAnim != null) {
                oldValueAnim.cancel();
            }

            Object newIconTag = newIcon != null ? newIcon.getTag() : null;
            ValueAnimator newIconAnimator = newIconTag instanceof ValueAnimator ? (ValueAnimator)newIconTag : null;
            if (newIconAnimator != null) {
                newIconAnimator.cancel();
            }

            Collection<ImageView> values = icons.values();
            Intrinsics.checkNotNullExpressionValue(values, "<get-values>(...)");
            ArrayList<ImageView> resizedIcons = new ArrayList();

            // Gathers every icon not at rest size, except the one being selected, which gets its
            // own grow animation below.
            for(ImageView icon : values) {
                if (icon.getLayoutParams().width != ICON_SIZE && !icon.equals(newIcon)) {
                    resizedIcons.add(icon);
                }
            }

            Collection pairs = new ArrayList(CollectionsKt.collectionSizeOrDefault(resizedIcons, 10));
            Iterator<ImageView> iterator = resizedIcons.iterator();

            while(iterator.hasNext()) {
                ImageView icon = iterator.next();
                Object tag = icon.getTag();
                ValueAnimator animator = tag instanceof ValueAnimator ? (ValueAnimator)tag : null;
                if (animator != null) {
                    animator.cancel();
                }

                // Each pair holds the icon's width at the moment the shrink starts, which the
                // animations use as that icon's start value.
                pairs.add(new Pair(icon, icon.getLayoutParams().width));
            }

            Map other = MapsKt.toMap((Iterable)pairs);
            // A read-only map is not handed on to the animations.
            other = ( other instanceof KMappedMarker && !(other instanceof KMutableMap) ? null : other) ;
            // When there is no icon to grow (a null type, or a type not in icons), the gathered
            // icons shrink together on one 0-to-1 animator lasting 150 ms.
            if (newIcon == null && other != null && !other.isEmpty()) {
                for(Object key : other.keySet()) {
                    Object keyTag = ((ImageView)key).getTag();
                    ValueAnimator keyAnimator = keyTag instanceof ValueAnimator ? (ValueAnimator)keyTag : null;
                    if (keyAnimator != null) {
                        keyAnimator.cancel();
                    }
                }

                ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
                animator.setDuration(150L);
                animator.addUpdateListener((ValueAnimator.AnimatorUpdateListener)(new TagAnimatorListener(other, animator, this, 1)));
                animator.start();
            }

            if (newIcon != null) {
                int from = newIcon.getLayoutParams().width;
                // The selected icon grows to twice its content size plus padding.
                int to = ICON_PADDING * 2 + (ICON_SIZE - ICON_PADDING * 2) * 2;
                ValueAnimator newTag = ValueAnimator.ofInt(from, to);
                newTag.setInterpolator(new LinearInterpolator());
                newIcon.setTag(newTag);
                // The duration scales with the distance still to grow. From rest, (88 - 48) / 48 *
                // 150 = 125 ms; an icon already partway grown takes proportionally less time.
                newTag.setDuration((long)((float)(to - newIcon.getLayoutParams().width) / (float)ICON_SIZE * (float)150L));
                // LikeAnimatorListener gets both the new icon's range and the map of other
                // enlarged icons with their start widths.
                newTag.addUpdateListener((ValueAnimator.AnimatorUpdateListener)(new LikeAnimatorListener(this, other, from, to, newIcon)));
                newTag.start();
            }

        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // Clears the listener so the popup receives no more calls from this view once it leaves
        // the window.
        this.likeListener = null;
        super.onDetachedFromWindow();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        String newType = this.typeAt(event);
        // A null event gives a null action, which matches none of the branches.
        Integer action = event != null ? event.getAction() : null;
        if (action != null && action == MotionEvent.ACTION_DOWN) {
            // selected is cleared after typeAt has run, so even a hit on the down event leaves the
            // strict hit area in place for the moves that follow.
            this.selected = false;
            this.selectType(newType);
            LikeActionListener listener = this.likeListener;
            if (listener != null) {
                // This cast needs the listener from setOnLikeClickListener to be a
                // LikePopupWindow. Any other implementation throws ClassCastException here.
                LikePopupWindow popup = (LikePopupWindow)listener;
                Intrinsics.checkNotNullParameter(event, "event");
                if (!popup.dismissed) {
                    popup.listener.onReactionTouch(event, newType);
                    popup.updateLikeWidth(newType, false);
                }
            }

            return true;
        } else if (action != null && action == MotionEvent.ACTION_MOVE) {
            this.selectType(this.typeAt(event));
            LikeActionListener listener = this.likeListener;
            if (listener != null) {
                LikePopupWindow popup = (LikePopupWindow)listener;
                Intrinsics.checkNotNullParameter(event, "event");
                if (!popup.dismissed) {
                    popup.listener.onReactionTouch(event, newType);
                    popup.updateLikeWidth(newType, false);
                }
            }

            return true;
        } else if (action != null && action == MotionEvent.ACTION_UP) {
            // On release, the type under the finger (possibly null) becomes the popup's title and
            // its icon becomes the anchor before the click is reported. A null type gives a null
            // anchor, because get(null) finds no icon.
            this.selectType(newType);
            LikeActionListener listener = this.likeListener;
            if (listener != null) {
                ImageView icon = this.icons.get(newType);
                LikePopupWindow popup = (LikePopupWindow)listener;
                popup.title = newType;
                popup.anchorView = (View)icon;
                popup.listener.onReactionClick((View)icon, newType);
            }

            // Cleared after the release so the next gesture starts with the strict hit area.
            this.selected = false;
            return true;
        } else {
            // The gesture ends without an UP, so the grown icon and the wider
            // hit area are reset here.
            if (action != null && action == MotionEvent.ACTION_CANCEL) {
                this.selected = false;
                this.selectType(null);
            }
            return super.onTouchEvent(event);
        }
    }

    public final void setOnLikeClickListener(LikeActionListener listener) {
        // A null listener throws NullPointerException here and is never stored.
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.likeListener = listener;
    }

    public final void setSelectedType(boolean selected) {
        // Lets outside code set the flag that switches typeAt to the wider hit area.
        this.selected = selected;
    }

    static {
        // Runs once when the class loads, so every LikeLayout in the process shares these pixel
        // sizes.
        ICON_SIZE = DensityUtils.dpToPx(48);
        ICON_PADDING = DensityUtils.dpToPx(4);
        iconSize = ICON_SIZE;
        itemSize = ICON_SIZE;
        itemMargin = ICON_PADDING;
    }
}
