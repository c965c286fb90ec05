/*
 * Immutable label and value pair of strings, parcelled as two strings. Both fields are final, so
 * the values are fixed at construction.
 */
package com.garlavio.data;

import app.dispatch3.ParcelCreatorFactory;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 挑战赛 标签
 */
public final class ChallengeLabel implements Parcelable {
    public static final Creator<ChallengeLabel> CREATOR = new ParcelCreatorFactory(11);
    public static final int $stable = 0;
    private final String label;
    private final String value;

    public ChallengeLabel() {
        // Mask 3 sets both bits, so label and value are both null.
        this(null, null, 3, null);
    }

    public ChallengeLabel(String label, String value) {
        this.label = label;
        this.value = value;
    }

    /**
     * Bit 1 nulls label and bit 2 nulls value. marker is never read.
     */
    public ChallengeLabel(String label, String value, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : label, (mask & 2) != 0 ? null : value);
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // label is written before value, and the reader must read them in this order.
        parcel.writeString(this.label);
        parcel.writeString(this.value);
    }
}
