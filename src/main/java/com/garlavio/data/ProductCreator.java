/*
 * Rebuilds a Product from a Parcel by reading every value in one fixed sequence and passing them
 * to the Product constructor in that same order. Two nested lists, of Product.Spec and
 * Product.ProductLink, are each preceded by a presence int and a count. Their elements are
 * delegated one by one to the nested types' CREATOR objects, so the whole read advances one shared
 * parcel position.
 */
package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/*
 * 产品的创建者
 */
public final class ProductCreator implements Parcelable.Creator<Product> {
    @Override
    public Product createFromParcel(Parcel parcel) {
        long readLong = parcel.readLong();
        String readString = parcel.readString();
        String readString2 = parcel.readString();
        String readString3 = parcel.readString();
        String readString4 = parcel.readString();

        String readString5 = parcel.readString();
        String readString6 = parcel.readString();
        String readString7 = parcel.readString();
        String readString8 = parcel.readString();
        String readString9 = parcel.readString();

        long readLong2 = parcel.readLong();
        ArrayList arrayList = null;
        // A zero presence int leaves the list null rather than empty. Otherwise the next int is
        // the element count: for example, 1 followed by 2 reads two Spec records.
        if (parcel.readInt() != 0) {
            int readInt = parcel.readInt();
            arrayList = new ArrayList(readInt);
            for (int i = 0; i != readInt; i++) {
                arrayList.add(Product.Spec.CREATOR.createFromParcel(parcel));
            }
        }
        String readString10 = parcel.readString();

        String readString11 = parcel.readString();
        // The boolean travels as an int, and any nonzero value means true.
        boolean isAcceptReviews = parcel.readInt() != 0;

        ArrayList arrayList2 = null;

        if (parcel.readInt() != 0) {
            int readInt2 = parcel.readInt();
            arrayList2 = new ArrayList(readInt2);
            for (int i = 0; i != readInt2; i++) {
                arrayList2.add(Product.ProductLink.CREATOR.createFromParcel(parcel));
            }
        }


        return new Product(readLong, readString, readString2, readString3, readString4,
                readString5, readString6, readString7, readString8,
                readString9, readLong2, arrayList, readString10, readString11, isAcceptReviews,
                arrayList2);
    }

    @Override
    public Product[] newArray(int size) {
        return new Product[size];
    }
}
