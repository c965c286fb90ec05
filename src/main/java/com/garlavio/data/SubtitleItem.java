/*
 * Parcelable pair of a language tag and a subtitle URL, both fixed at construction and written to
 * a Parcel as two strings.
 */
package com.garlavio.data;

import app.dispatch3.ParcelCreatorFactory;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.os.Parcel;
import android.os.Parcelable;

public final class SubtitleItem implements Parcelable {
    public static final int $stable = 0;

    /**
     * Whatever this creator reads must follow writeToParcel's order: lang first, then httpUrl.
     */
    public static final Creator<SubtitleItem> CREATOR = new ParcelCreatorFactory(29);
    private final String lang;
    private final String httpUrl;

    public SubtitleItem() {
        // Mask 3 sets both bits, so lang and httpUrl are both null.
        this(null, null, 3, null);
    }

    public SubtitleItem(String lang, String httpUrl) {
        this.lang = lang;
        this.httpUrl = httpUrl;
    }

    public /* synthetic */ SubtitleItem(
            String lang, String httpUrl, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : lang, (i & 2) != 0 ? null : httpUrl);
    }

    public final String getHttpUrl() {
        return this.httpUrl;
    }

    public final String getLang() {
        return this.lang;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        // writeString accepts null, so a missing language or URL comes back as null.
        out.writeString(lang);
        out.writeString(httpUrl);
    }
}
