package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the ScaleTransitionPagerTitleView of MagicIndicator's samples
 * (net.lucode.hackware.magicindicator, not served by any registry here): a colour-blending tab
 * title that also grows from mMinScale to full size as its page scrolls in.
 */
public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    protected float mMinScale = 0.75f;

    public ScaleTransitionPagerTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMinScale(float minScale) {
        mMinScale = minScale;
        setSelectedFraction(mSelectedFraction);
    }

    @Override
    public void setSelectedFraction(float fraction) {
        super.setSelectedFraction(fraction);
        float scale = mMinScale + (1.0f - mMinScale) * fraction;
        setScaleX(scale);
        setScaleY(scale);
    }
}
