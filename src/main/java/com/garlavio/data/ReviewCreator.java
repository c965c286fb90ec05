/*
 * Rebuilds a Review from a Parcel in one fixed sequence: two longs, two strings, two ints, an
 * int-encoded boolean, a string, a long, two optional nested lists, then four trailing strings.
 * Nested Extra and Spec items are read through their own CREATOR objects from the same parcel
 * position.
 */
package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/*
 * 评论的创建者
 */
public final class ReviewCreator implements Parcelable.Creator<Review> {
    @Override
    public Review createFromParcel(Parcel parcel) {
        long readLong = parcel.readLong();
        long readLong2 = parcel.readLong();

        String readString = parcel.readString();
        String readString2 = parcel.readString();
        int readInt = parcel.readInt();
        int readInt2 = parcel.readInt();
        boolean readBoolean = parcel.readInt() != 0;
        String readString3 = parcel.readString();
        long readLong3 = parcel.readLong();
        ArrayList arrayList = null;
        // Zero means the list was absent, and it stays null. Otherwise a count follows: for
        // example, 3 reads three Extra records.
        if (parcel.readInt() == 0) {
            arrayList = null;
        } else {
            int readInt3 = parcel.readInt();
            arrayList = new ArrayList(readInt3);
            for (int i = 0; i != readInt3; i++) {
                arrayList.add(Review.Extra.CREATOR.createFromParcel(parcel));
            }
        }
        ArrayList arrayList2 = null;
        if (parcel.readInt() == 0) {
            arrayList2 = null;
        } else {
            int readInt4 = parcel.readInt();
            arrayList2 = new ArrayList(readInt4);
            for (int i = 0; i != readInt4; i++) {
                arrayList2.add(Review.Spec.CREATOR.createFromParcel(parcel));
            }
        }
        // The four trailing readString calls run after both lists because Java evaluates
        // constructor arguments from left to right.
        return new Review(readLong, readLong2, readString, readString2, readInt, readInt2, readBoolean, readString3, readLong3, arrayList, arrayList2,
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
    }

    @Override
    public Review[] newArray(int size) {
        return new Review[size];
    }
}
