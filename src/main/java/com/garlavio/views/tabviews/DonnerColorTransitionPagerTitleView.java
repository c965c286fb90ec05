/*
 * Final subclass of the library's colour-transition pager title. Its protected constructor passes
 * the context and a null second argument to the parent.
 */
package com.garlavio.views.tabviews;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public final class DonnerColorTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    protected DonnerColorTransitionPagerTitleView(Context context) {
        super(context, null);
    }
}
