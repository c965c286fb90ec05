/*
 * Lays out the adapter's title views in a horizontally scrolling row with its indicator over them,
 * and turns pager events into title colour fractions, the indicator's position and scrolling to
 * the selected title.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Stand-in for MagicIndicator's CommonNavigator (net.lucode.hackware.magicindicator, not served by
 * any registry here): a horizontally scrolling row of the adapter's title views with the adapter's
 * indicator drawn over them. The pager's events move the selection and the indicator; the title
 * views carry the app's own click listeners, which switch the pager's page.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private final HorizontalScrollView scrollView;
    private final LinearLayout titleContainer;
    private final FrameLayout indicatorContainer;
    private CommonNavigatorAdapter adapter;
    private View indicator;
    private float scrollPivotX = 0.5f;
    private int selectedIndex;

    public CommonNavigator(Context context) {
        super(context);
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.setFillViewport(true);
        FrameLayout content = new FrameLayout(context);
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        indicatorContainer = new FrameLayout(context);
        content.addView(titleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        content.addView(indicatorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    /** Builds one title per tab and the indicator; the first tab starts selected. */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        // Titles are built only here, so a changed adapter shows only after setAdapter runs again;
        // MagicIndicator's adapter can notify its navigator to rebuild.
        this.adapter = adapter;
        titleContainer.removeAllViews();
        indicatorContainer.removeAllViews();
        indicator = null;
        selectedIndex = 0;
        if (adapter == null) {
            return;
        }
        Context context = getContext();
        for (int i = 0, count = adapter.getCount(); i < count; i++) {
            View title = adapter.getTitleView(context, i);
            if (title != null) {
                titleContainer.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            }
        }
        indicator = adapter.getIndicator(context);
        if (indicator != null) {
            ViewGroup parent = (ViewGroup) indicator.getParent();
            if (parent != null) {
                parent.removeView(indicator);
            }
            indicatorContainer.addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        onPageScrolled(0, 0.0f, 0);
    }

    public float getScrollPivotX() {
        return scrollPivotX;
    }

    /** Where in the visible strip (0 left edge, 1 right edge) the selected title is scrolled to. */
    public void setScrollPivotX(float scrollPivotX) {
        this.scrollPivotX = scrollPivotX;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View title = titleContainer.getChildAt(i);
            // Only SimplePagerTitleView titles and a LinePagerIndicator follow the scroll here,
            // whereas MagicIndicator drives any IPagerTitleView and IPagerIndicator through their
            // callbacks.
            if (title instanceof SimplePagerTitleView) {
                float fraction = i == position ? 1.0f - positionOffset : i == position + 1 ? positionOffset : 0.0f;
                ((SimplePagerTitleView) title).setSelectedFraction(fraction);
            }
        }
        if (indicator instanceof LinePagerIndicator) {
            ((LinePagerIndicator) indicator).follow(titleContainer, position, positionOffset);
        }
        if (adapter != null) {
            adapter.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        selectedIndex = position;
        View selected = titleContainer.getChildAt(position);
        if (selected != null) {
            int target = (int) (selected.getLeft() + selected.getWidth() / 2.0f - scrollView.getWidth() * scrollPivotX);
            scrollView.smoothScrollTo(Math.max(0, target), 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // once the pager settles (0 = idle), the selected page's title and line show fully
        if (state == 0) {
            onPageScrolled(selectedIndex, 0.0f, 0);
        }
    }
}
