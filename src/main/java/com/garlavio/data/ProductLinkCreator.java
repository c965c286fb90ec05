/*
 * Hands seven strings straight to the ProductLink constructor. Java reads the arguments from left
 * to right, so the read order is the parameter order, and it has to match the write order.
 */
package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;

/*
 * Creator of Product.ProductLink: reads back the seven strings its writeToParcel writes.
 */
public final class ProductLinkCreator implements Parcelable.Creator<Product.ProductLink> {
    @Override
    public Product.ProductLink createFromParcel(Parcel in) {
        return new Product.ProductLink(in.readString(), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readString(), in.readString());
    }

    @Override
    public Product.ProductLink[] newArray(int size) {
        return new Product.ProductLink[size];
    }
}
