/*
 * Models a discovery listing response: a BaseResult whose Data holds a list of Discovery groups.
 * Each group has a category code, a name, a redirect type and a list of banners. Discovery is
 * Parcelable, while the outer result and Data are plain holders. Discovery's writeToParcel sets
 * the order in which its creator must read values back.
 */
package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class DiscoveryListResult extends BaseResult {
    public static final int $stable = 8;

    /**
     * Null on a new instance until setData assigns it.
     */
    private Data data;

    public final Data getData() {
        return data;
    }

    public final void setData(Data data) {
        this.data = data;
    }

    public static final class Data {
        public static final int $stable = 8;

        private List<Discovery> list;

        public final List<Discovery> getList() {
            return list;
        }

        public final void setList(List<Discovery> list) {
            this.list = list;
        }
    }

    public static final class Discovery implements Parcelable {
        public static final int $stable = 8;

        /**
         * Reading has to follow writeToParcel's order, including the leading int.
         */
        public static final Parcelable.Creator<Discovery> CREATOR = new DiscoveryCreator();

        private List<Banners.Banner> bannerElementList;

        private String bannerCategoryCode;

        private String bannerCategoryName;

        private String bannerRedirectType;

        public Discovery() {
        }

        /** The fields as DiscoveryCreator reads them back from a parcel. */
        Discovery(List<Banners.Banner> bannerElementList, String bannerCategoryCode, String bannerCategoryName, String bannerRedirectType) {
            this.bannerElementList = bannerElementList;
            this.bannerCategoryCode = bannerCategoryCode;
            this.bannerCategoryName = bannerCategoryName;
            this.bannerRedirectType = bannerRedirectType;
        }

        public final List<Banners.Banner> getBannerElementList() {
            return bannerElementList;
        }

        public final String getBannerCategoryCode() {
            return bannerCategoryCode;
        }

        public final String getBannerCategoryName() {
            return bannerCategoryName;
        }

        public final String getBannerRedirectType() {
            return bannerRedirectType;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int i) {
            // A constant 1 is written ahead of the list every time, so a reader must consume one
            // int before the list.
            out.writeInt(1);
            // writeTypedList writes the size and then each banner; a null list is written as a
            // size of -1.
            out.writeTypedList(bannerElementList);
            out.writeString(bannerCategoryCode);
            out.writeString(bannerCategoryName);
            out.writeString(bannerRedirectType);
        }
    }

}
