/*
 * Rebuilds a Review.Spec from two consecutive parcel strings, passed to the constructor in the
 * order they are read.
 */
package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;

/*
 * 评论规格的创建者
 */
public final class ReviewSpecCreator implements Parcelable.Creator<Review.Spec> {
    @Override
    public final Review.Spec createFromParcel(Parcel parcel) {
        return new Review.Spec(parcel.readString(), parcel.readString());
    }

    @Override
    public final Review.Spec[] newArray(int size) {
        return new Review.Spec[size];
    }
}
