/*
 * Forwards paging events to the title views of a CommonNavigator and keeps per-page state for
 * them. Each of the four handlers takes the child at the page index in the ViewGroup navigator.b
 * and forwards the event to it when it is an IndicatorView. The selection handlers then record a
 * flag in selectedStates, and the scroll handlers record a float in pageAlphas. The scroll
 * handlers are gated by the shared fields forceUpdate, scrollTarget, lastPosition and scrollState,
 * so those must be set before events arrive. onPageUnselected can also scroll navigator.a using
 * the positions cached in navigator.p.
 */
package indicator;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import titles.IndicatorView;
import positions.PositionData;

public final class CommonNavigatorPageHelper {
    /**
     * Passed to every IndicatorView callback here as the second argument, after the page index.
     */
    public int currentPosition;
    public int lastPosition;
    public int scrollTarget;
    public int scrollState;
    public float scrollOffset;
    /**
     * Keyed by page index: onPageScrolled stores 1 - fraction and dispatchScrollProgress stores
     * fraction, then reads it back to skip neighbours already at 1.0.
     */
    public SparseArray<Float> pageAlphas;
    public SparseBooleanArray selectedStates;
    public CommonNavigator navigator;
    public boolean forceUpdate;

    public final void onPageSelected(int index) {
        CommonNavigator navigator = CommonNavigatorPageHelper.this.navigator;
        if (navigator != null) {
            int total = CommonNavigatorPageHelper.this.currentPosition;
            ViewGroup titleContainer = navigator.b;
            if (titleContainer != null) {
                // ViewGroup.getChildAt returns null for an index outside the child range, and
                // instanceof is false for null, so such indexes skip the callback but still update
                // the state below.
                View child = titleContainer.getChildAt(index);
                if (child instanceof IndicatorView) {
                    ((IndicatorView) child).onPageSelected(index, total);
                }
            }
        }
        CommonNavigatorPageHelper.this.selectedStates.put(index, true);
    }

    public final void onPageScrolled(int index, float fraction, boolean leftToRight, boolean force) {
        // Any one condition is enough: forceUpdate, the page being scrollTarget, scrollState equal
        // to 1, or the force argument.
        if (CommonNavigatorPageHelper.this.forceUpdate || index == CommonNavigatorPageHelper.this.scrollTarget || CommonNavigatorPageHelper.this.scrollState == 1 || force) {
            CommonNavigator navigator = CommonNavigatorPageHelper.this.navigator;
            if (navigator != null) {
                int total = CommonNavigatorPageHelper.this.currentPosition;
                ViewGroup titleContainer = navigator.b;
                if (titleContainer != null) {
                    View child = titleContainer.getChildAt(index);
                    if (child instanceof IndicatorView) {
                        ((IndicatorView) child).onPageScrolled(index, total, fraction, leftToRight);
                    }
                }
            }
            // Stores the complement, so fraction 0.25 is kept as 0.75.
            CommonNavigatorPageHelper.this.pageAlphas.put(index, 1.0F - fraction);
        }
    }

    public final void dispatchScrollProgress(int index, float fraction, boolean leftToRight, boolean force) {
        // && binds tighter than ||, so the neighbour test needs both index == scrollTarget ± 1 and
        // a stored value other than 1.0. A page with no entry reads as 0.0 and passes. Example:
        // with scrollTarget 3, index 2 holding 1.0 is skipped unless another condition holds.
        if (CommonNavigatorPageHelper.this.forceUpdate || index == CommonNavigatorPageHelper.this.lastPosition || CommonNavigatorPageHelper.this.scrollState == 1 || (index == CommonNavigatorPageHelper.this.scrollTarget - 1 || index == CommonNavigatorPageHelper.this.scrollTarget + 1) && (Float)CommonNavigatorPageHelper.this.pageAlphas.get(index, 0.0F) != 1.0F || force) {
            CommonNavigator navigator = CommonNavigatorPageHelper.this.navigator;
            if (navigator != null) {
                int total = CommonNavigatorPageHelper.this.currentPosition;
                ViewGroup titleContainer = navigator.b;
                if (titleContainer != null) {
                    View child = titleContainer.getChildAt(index);
                    if (child instanceof IndicatorView) {
                        ((IndicatorView) child).onScrollProgress(index, total, fraction, leftToRight);
                    }
                }
            }
            CommonNavigatorPageHelper.this.pageAlphas.put(index, fraction);
        }
    }

    public final void onPageUnselected(int index) {
        CommonNavigator navigator = CommonNavigatorPageHelper.this.navigator;
        if (navigator != null) {
            int total = CommonNavigatorPageHelper.this.currentPosition;
            ViewGroup titleContainer = navigator.b;
            if (titleContainer != null) {
                View child = titleContainer.getChildAt(index);
                if (child instanceof IndicatorView) {
                    ((IndicatorView) child).onPageUnselected(index, total);
                }
                // Scroll the title strip so the item at this index becomes visible
                if (!navigator.g && !navigator.k && navigator.a != null) {
                    ArrayList positionList = navigator.p;
                    if (positionList.size() > 0) {
                        // Indexes past the end fall back to the last cached entry; a negative
                        // index is not clamped.
                        PositionData current = (PositionData) positionList.get(Math.min(positionList.size() - 1, index));
                        if (navigator.h) {
                            int left = current.left;
                            // Places the item's centre at fraction i of a's width. Example: left
                            // 300, width 100, a 1000 wide and i 0.5 give 50 + 300 - 500 = -150,
                            // which the int cast then truncates.
                            float scrollTo = current.width() / 2 + left - navigator.a.getWidth() * navigator.i;
                            // j chooses an animated smoothScrollTo over an immediate scrollTo, and
                            // every branch below makes the same choice.
                            if (navigator.j) {
                                navigator.a.smoothScrollTo((int) scrollTo, 0);
                            } else {
                                navigator.a.scrollTo((int) scrollTo, 0);
                            }
                        } else {
                            int scrollX = navigator.a.getScrollX();
                            int left = current.left;
                            // The item starts left of the current scroll offset, so its left edge
                            // is scrolled to the start.
                            if (scrollX > left) {
                                if (navigator.j) {
                                    navigator.a.smoothScrollTo(left, 0);
                                } else {
                                    navigator.a.scrollTo(left, 0);
                                }
                            } else {
                                int currentScrollX = navigator.a.getScrollX();
                                // The visible span is the navigator's own width, not a's.
                                int visibleRight = navigator.getWidth() + currentScrollX;
                                int right = current.right;
                                // Example: scroll 0, width 500 and item right 620 scroll to 120,
                                // which aligns the item's right edge; a fully visible item causes
                                // no scroll.
                                if (visibleRight < right) {
                                    if (navigator.j) {
                                        navigator.a.smoothScrollTo(right - navigator.getWidth(), 0);
                                    } else {
                                        navigator.a.scrollTo(right - navigator.getWidth(), 0);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        CommonNavigatorPageHelper.this.selectedStates.put(index, false);
    }
}
