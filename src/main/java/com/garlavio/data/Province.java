/*
 * Parcelable record of a province code, a Chinese name and a two-letter code, all final strings
 * that may be null. writeToParcel writes the three strings in the order code, chineseName,
 * twoLetterCode. The CREATOR built from ParcelCreatorFactory has to read them back in that same
 * order, so a change to either side must be matched on the other.
 */
package com.garlavio.data;

import app.dispatch3.ParcelCreatorFactory;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Province implements Parcelable {

    public static final int $stable = 0;

    private final String chineseName;

    private final String code;

    private final String twoLetterCode;

    public Province() {
        // Mask 7 sets all three bits, so every field starts null.
        this(null, null, null, 7, null);
    }

    public Province(String code, String chineseName, String twoLetterCode) {
        this.code = code;
        this.chineseName = chineseName;
        this.twoLetterCode = twoLetterCode;
    }

    // Each set bit in mask replaces the matching argument with null.
    public Province(String code, String chineseName, String twoLetterCode, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : code, (mask & 2) != 0 ? null : chineseName, (mask & 4) != 0 ? null : twoLetterCode);
    }

    public final String getCode() {
        return this.code;
    }

    public final String getChineseName() {
        return this.chineseName;
    }

    public final String getTwoLetterCode() {
        return this.twoLetterCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        out.writeString(this.code);
        out.writeString(this.chineseName);
        out.writeString(this.twoLetterCode);
    }

    public static final Creator<Province> CREATOR = new ParcelCreatorFactory(24);
}
