/*
 * Final subclass of the library's simple pager title whose protected constructor passes null for
 * both parent arguments.
 */
package com.garlavio.views.tabviews;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public final class DonnerSimplePagerTitleView extends SimplePagerTitleView {
    protected DonnerSimplePagerTitleView() {
        super(null, null);
    }
}
