/*
 * Result type for a banner list. Banners adds a mutable Data payload to BaseResult, and Data wraps
 * a list of Banner entries. Each Banner is a Parcelable of seven string fields, which
 * writeToParcel writes after a leading int, and BannerCreator is its CREATOR.
 */
package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Banners extends BaseResult {
    public static final int $stable = 8;
    private Data data;

    public final Data getData() {
        return this.data;
    }

    public final void setData(Data data) {
        this.data = data;
    }

    /**
     * Seven mutable strings describing one banner's image and redirect settings; with no
     * constructor declared, all of them start as null until their setters run.
     */
    public static final class Banner implements Parcelable {
        public static final int $stable = 8;
        private String bannerAfterRedirectPage;
        private String bannerAfterRedirectUrl;
        private String bannerId;
        private String bannerImageUrl;
        private String bannerRedirectPage;
        private String bannerRedirectType;
        private String bannerRedirectUrl;
        /**
         * Any reader has to consume the leading int first and then the seven strings in
         * writeToParcel's order.
         */
        public static final Parcelable.Creator<Banner> CREATOR = new BannerCreator();

        public final String getBannerAfterRedirectPage() {
            return this.bannerAfterRedirectPage;
        }

        public final String getBannerAfterRedirectUrl() {
            return this.bannerAfterRedirectUrl;
        }

        public final String getBannerId() {
            return this.bannerId;
        }

        public final String getBannerImageUrl() {
            return this.bannerImageUrl;
        }

        public final String getBannerRedirectPage() {
            return this.bannerRedirectPage;
        }

        public final String getBannerRedirectType() {
            return this.bannerRedirectType;
        }

        public final String getBannerRedirectUrl() {
            return this.bannerRedirectUrl;
        }

        public final void setBannerAfterRedirectPage(String bannerAfterRedirectPage) {
            this.bannerAfterRedirectPage = bannerAfterRedirectPage;
        }

        public final void setBannerAfterRedirectUrl(String bannerAfterRedirectUrl) {
            this.bannerAfterRedirectUrl = bannerAfterRedirectUrl;
        }

        public final void setBannerId(String bannerId) {
            this.bannerId = bannerId;
        }

        public final void setBannerImageUrl(String bannerImageUrl) {
            this.bannerImageUrl = bannerImageUrl;
        }

        public final void setBannerRedirectPage(String bannerRedirectPage) {
            this.bannerRedirectPage = bannerRedirectPage;
        }

        public final void setBannerRedirectType(String bannerRedirectType) {
            this.bannerRedirectType = bannerRedirectType;
        }

        public final void setBannerRedirectUrl(String bannerRedirectUrl) {
            this.bannerRedirectUrl = bannerRedirectUrl;
        }

        @Override
        public int describeContents() {
            // 0 means the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // The constant 1 goes first, ahead of every field, so the stream is one int followed
            // by seven strings.
            out.writeInt(1);
            // Strings are written in declaration order, and writeString allows null values.
            out.writeString(this.bannerAfterRedirectPage);
            out.writeString(this.bannerAfterRedirectUrl);
            out.writeString(this.bannerId);
            out.writeString(this.bannerImageUrl);
            out.writeString(this.bannerRedirectPage);
            out.writeString(this.bannerRedirectType);
            out.writeString(this.bannerRedirectUrl);
        }
    }

    public static final class Data {
        public static final int $stable = 8;
        /**
         * Null until setList runs; getList returns the list as held, without copying it.
         */
        private List<Banner> list;

        public final List<Banner> getList() {
            return this.list;
        }

        public final void setList(List<Banner> list) {
            this.list = list;
        }
    }
}
