/*
 * Configures a scale-transition pager title in its constructor: centred text, equal horizontal
 * padding, one ellipsized line and a lower minimum scale.
 */
package com.garlavio.views.tabviews;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.DensityUtil;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView;
import android.view.Gravity;

public final class DonnerScaleTransitionPagerTitleView extends ScaleTransitionPagerTitleView {
    public DonnerScaleTransitionPagerTitleView(Context context) {
        super(context, null);
        // Gravity.CENTER centres the text both horizontally and vertically.
        setGravity(Gravity.CENTER);
        int padding = DensityUtil.dpToPx(context, 10.0);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
        // Lower bound the parent's scale transition uses; 0.75 lets a title shrink to three
        // quarters of full size.
        mMinScale = 0.75f;
    }
}
