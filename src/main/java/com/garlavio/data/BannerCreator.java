package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;

/*
 * Banner的创建者
 */
public final class BannerCreator implements Parcelable.Creator<Banners.Banner> {
    @Override
    public final Banners.Banner createFromParcel(Parcel parcel) {
        // The int is read only to move past it. The Banner returned keeps default values.
        parcel.readInt();
        return new Banners.Banner();
    }

    @Override
    public final Banners.Banner[] newArray(int size) {
        return new Banners.Banner[size];
    }
}
