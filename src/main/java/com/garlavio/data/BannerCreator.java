/*
 * Rebuilds Banners.Banner objects from a Parcel. After skipping one leading int, it reads seven
 * strings one after another and hands each to a setter, so the read sequence must match the
 * writer's exactly. newArray only allocates a typed array for the framework.
 */
package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;

/*
 * Banner的创建者
 */
public final class BannerCreator implements Parcelable.Creator<Banners.Banner> {
    @Override
    public final Banners.Banner createFromParcel(Parcel parcel) {
        // The int is read only to move past it. The seven fields follow in writeToParcel's order.
        parcel.readInt();
        Banners.Banner banner = new Banners.Banner();
        banner.setBannerAfterRedirectPage(parcel.readString());
        banner.setBannerAfterRedirectUrl(parcel.readString());
        banner.setBannerId(parcel.readString());
        banner.setBannerImageUrl(parcel.readString());
        banner.setBannerRedirectPage(parcel.readString());
        banner.setBannerRedirectType(parcel.readString());
        banner.setBannerRedirectUrl(parcel.readString());
        return banner;
    }

    @Override
    public final Banners.Banner[] newArray(int size) {
        // The entries start as null; the caller fills them after allocation.
        return new Banners.Banner[size];
    }
}
