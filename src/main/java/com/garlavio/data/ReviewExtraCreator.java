/*
 * Rebuilds a Review.Extra from four consecutive parcel strings. Left-to-right argument evaluation
 * maps the first string read to the first constructor parameter.
 */
package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;

/*
 * 评论额外信息的创建者
 */
public final class ReviewExtraCreator implements Parcelable.Creator<Review.Extra> {
    @Override
    public final Review.Extra createFromParcel(Parcel parcel) {
        return new Review.Extra(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
    }

    @Override
    public final Review.Extra[] newArray(int size) {
        return new Review.Extra[size];
    }
}
