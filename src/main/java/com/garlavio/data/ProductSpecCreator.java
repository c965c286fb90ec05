/*
 * Rebuilds a Product.Spec from one string followed by a string list, read in constructor argument
 * order.
 */
package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;

/*
 * 产品规格的创建者
 */
public final class ProductSpecCreator implements Parcelable.Creator<Product.Spec> {
    @Override
    public final Product.Spec createFromParcel(Parcel parcel) {
        return new Product.Spec(parcel.readString(), parcel.createStringArrayList());
    }

    @Override
    public final Product.Spec[] newArray(int size) {
        return new Product.Spec[size];
    }
}
