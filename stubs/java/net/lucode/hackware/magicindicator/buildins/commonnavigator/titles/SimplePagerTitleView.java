package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for MagicIndicator's SimplePagerTitleView (net.lucode.hackware.magicindicator, not
 * served by any registry here): a tab title that shows the selected colour while its page is the
 * current one and the normal colour otherwise. CommonNavigator reports how far its page is
 * selected (0 to 1) as the pager moves.
 */
public class SimplePagerTitleView extends TextView {
    protected int mNormalColor;
    protected int mSelectedColor;
    protected float mSelectedFraction;

    public SimplePagerTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNormalColor(int color) {
        mNormalColor = color;
        setSelectedFraction(mSelectedFraction);
    }

    public void setSelectedColor(int color) {
        mSelectedColor = color;
        setSelectedFraction(mSelectedFraction);
    }

    /** 1 while this title's page fills the pager, 0 once another page does. */
    public void setSelectedFraction(float fraction) {
        mSelectedFraction = fraction;
        setTextColor(fraction >= 0.5f ? mSelectedColor : mNormalColor);
    }
}
