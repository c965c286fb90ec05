/*
 * Immutable holder that carries a list of banners as one state value.
 */
package app.home;

import java.util.List;

public final class BannerListState {
    public final List bannerList;

    public BannerListState(List list) {
        this.bannerList = list;
    }
}
