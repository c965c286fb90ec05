package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for MagicIndicator's CommonNavigatorAdapter (net.lucode.hackware.magicindicator, not
 * served by any registry here): supplies a CommonNavigator with its tab count, one title view per
 * tab and the indicator drawn under them. The navigator also passes the pager's scroll on to it,
 * for adapters that animate their indicator themselves.
 */
public abstract class CommonNavigatorAdapter {
    public abstract int getCount();

    public abstract View getTitleView(Context context, int index);

    public abstract View getIndicator(Context context);

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
