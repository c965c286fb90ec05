/*
 * Parcelable record of a region's English name, three-letter code and phone code, all final
 * strings that may be null. writeToParcel writes them in the order englishName, threeLetterCode,
 * phoneCode, which is the same order as the constructor parameters. The CREATOR from
 * ParcelCreatorFactory must read them back in that same order.
 */
package com.garlavio.data;

import app.dispatch3.ParcelCreatorFactory;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Region implements Parcelable {

    public static final int $stable = 0;

    private final String englishName;

    private final String phoneCode;

    private final String threeLetterCode;

    public Region() {
        // Mask 7 sets all three bits, so every field starts null.
        this(null, null, null, 7, null);
    }

    public Region(String englishName, String threeLetterCode, String phoneCode) {
        this.englishName = englishName;
        this.threeLetterCode = threeLetterCode;
        this.phoneCode = phoneCode;
    }

    // Each set bit in mask replaces the matching argument with null.
    public Region(String englishName, String threeLetterCode, String phoneCode, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : englishName, (mask & 2) != 0 ? null : threeLetterCode, (mask & 4) != 0 ? null : phoneCode);
    }

    public final String getEnglishName() {
        return this.englishName;
    }

    public final String getThreeLetterCode() {
        return this.threeLetterCode;
    }

    public final String getPhoneCode() {
        return this.phoneCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        out.writeString(this.englishName);
        out.writeString(this.threeLetterCode);
        out.writeString(this.phoneCode);
    }

    public static final Creator<Region> CREATOR = new ParcelCreatorFactory(27);
}
