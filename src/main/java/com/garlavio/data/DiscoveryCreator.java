package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;

/*
 * 发现页的创建者
 */
public final class DiscoveryCreator implements Parcelable.Creator<DiscoveryListResult.Discovery> {
    @Override
    public DiscoveryListResult.Discovery createFromParcel(Parcel parcel) {
        // One int is consumed and ignored. The Discovery returned comes from its no-argument
        // constructor.
        parcel.readInt();
        return new DiscoveryListResult.Discovery();
    }

    @Override
    public DiscoveryListResult.Discovery[] newArray(int size) {
        return new DiscoveryListResult.Discovery[size];
    }
}
