/*
 * Mutable Parcelable chord record holding six strings: chord id and name, instrument id and name,
 * image URL and introduction text. Construction follows the same masked-default scheme as the
 * challenge records. writeToParcel writes the six strings in declaration order for CREATOR to read
 * back.
 */
package com.garlavio.data;

import app.dispatch3.ParcelCreatorFactory;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 和弦信息
 */
public final class Chord implements Parcelable {
    public static final Creator<Chord> CREATOR = new ParcelCreatorFactory(12);
    public static final int $stable = 8;
    private String chordId;
    private String instrumentId;
    private String instrumentName;
    private String chordName;
    private String imageUrl;
    private String introduce;

    public Chord() {
        // Mask 63 has six set bits, one per field, so all six strings default to null.
        this(null, null, null, null, null, null, 63, null);
    }

    public Chord(String chordId, String instrumentId, String instrumentName, String chordName, String imageUrl,
                 String introduce) {
        this.chordId = chordId;
        this.instrumentId = instrumentId;
        this.instrumentName = instrumentName;
        this.chordName = chordName;
        this.imageUrl = imageUrl;
        this.introduce = introduce;
    }

    // Each set bit of mask replaces the matching argument with its default value
    public Chord(String chordId, String instrumentId, String instrumentName, String chordName, String imageUrl,
                 String introduce, int mask, DefaultConstructorMarker marker) {
        // Bits run from 1 for chordId to 32 for introduce. For example, mask 48 (16 + 32) nulls
        // only imageUrl and introduce.
        this((mask & 1) != 0 ? null : chordId,
                (mask & 2) != 0 ? null : instrumentId,
                (mask & 4) != 0 ? null : instrumentName,
                (mask & 8) != 0 ? null : chordName,
                (mask & 16) != 0 ? null : imageUrl,
                (mask & 32) != 0 ? null : introduce);
    }

    public final String getChordId() {
        return this.chordId;
    }

    public final String getChordName() {
        return this.chordName;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getInstrumentId() {
        return this.instrumentId;
    }

    public final String getInstrumentName() {
        return this.instrumentName;
    }

    public final String getIntroduce() {
        return this.introduce;
    }

    public final void setChordId(String chordId) {
        this.chordId = chordId;
    }

    public final void setChordName(String chordName) {
        this.chordName = chordName;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setInstrumentId(String instrumentId) {
        this.instrumentId = instrumentId;
    }

    public final void setInstrumentName(String instrumentName) {
        this.instrumentName = instrumentName;
    }

    public final void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.chordId);
        parcel.writeString(this.instrumentId);
        parcel.writeString(this.instrumentName);
        parcel.writeString(this.chordName);
        parcel.writeString(this.imageUrl);
        parcel.writeString(this.introduce);
    }
}
