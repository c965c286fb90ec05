package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;

/*
 * 发现页的创建者
 */
public final class DiscoveryCreator implements Parcelable.Creator<DiscoveryListResult.Discovery> {
    @Override
    public DiscoveryListResult.Discovery createFromParcel(Parcel parcel) {
        // One int is consumed and ignored. The fields follow in writeToParcel's order.
        parcel.readInt();
        return new DiscoveryListResult.Discovery(parcel.createTypedArrayList(Banners.Banner.CREATOR), parcel.readString(), parcel.readString(), parcel.readString());
    }

    @Override
    public DiscoveryListResult.Discovery[] newArray(int size) {
        return new DiscoveryListResult.Discovery[size];
    }
}
