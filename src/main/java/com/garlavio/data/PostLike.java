/*
 * Describes one like-reaction kind and its count, passes it across Android parcels, and maps the
 * kind to a fixed slot number.
 */
package com.garlavio.data;

import app.dispatch3.ParcelCreatorFactory;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PostLike implements Parcelable {
    private final String likeType;
    private int likeSubCount;
    private int position;


    public static final Creator<PostLike> CREATOR = new ParcelCreatorFactory(23);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flag) {
        // Throws on a null parcel before anything is written.
        Intrinsics.checkNotNullParameter(out, "out");
        // Writes likeType and then likeSubCount; position is not written, so whatever reads the
        // parcel must take these two values in this order.
        out.writeString(this.likeType);
        out.writeInt(this.likeSubCount);
    }

    public PostLike() {
        // Mask 3 sets bits 1 and 2, so both arguments take their defaults: a null likeType and a
        // count of 0.
        this((String)null, 0, 3, (DefaultConstructorMarker)null);
    }

    public PostLike(String likeType, int likeSubCount) {
        this.likeType = likeType;
        this.likeSubCount = likeSubCount;
        this.position = -1;
    }

    // Bits of defaultMask mark arguments that take their default value.
    public PostLike(String likeType, int likeSubCount, int defaultMask, DefaultConstructorMarker marker) {
        this((defaultMask & 1) != 0 ? null : likeType, (defaultMask & 2) != 0 ? 0 : likeSubCount);
    }

    public final int getLikeSubCount() {
        return this.likeSubCount;
    }

    public final String getLikeType() {
        return this.likeType;
    }

    public final int getPosition() {
        // Derives the slot from likeType alone, case-sensitively: LOVE gives 1, WOW 2, CHEER 3 and
        // HOT 4, while null or any other string gives 0.
        String likeType = this.likeType;
        if (likeType != null) {
            switch (likeType) {
                case "HOT":
                    return 4;
                case "WOW":
                    return 2;
                case "LOVE":
                    return 1;
                case "CHEER":
                    return 3;
                default:
                    break;
            }
        }
        return 0;
    }

    public final void setLikeSubCount(int likeSubCount) {
        this.likeSubCount = likeSubCount;
    }
}
