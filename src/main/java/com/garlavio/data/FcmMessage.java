/*
 * Carries a message's type, redirect type and redirect target, an image given as a URL or as
 * Base64 text, a title and content. It is Parcelable so it can be handed between Android
 * components. All seven fields are nullable strings. writeToParcel writes them in declaration
 * order, and the creator from the shared factory must read them back in that same order. Both
 * shorter constructors end in the seven-argument constructor.
 */
package com.garlavio.data;

import app.dispatch3.ParcelCreatorFactory;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FcmMessage implements Parcelable {
    public static final int $stable = 8;

    /**
     * Reads must mirror writeToParcel exactly: seven strings, in the order they are written.
     */
    public static final Parcelable.Creator<FcmMessage> CREATOR = new ParcelCreatorFactory(17);

    private String type;

    private String redirectType;

    private String redirectTarget;

    private String imageUrl;

    /**
     * Stored as text and written to the parcel like any other string, so a large image makes the
     * parcel just as large.
     */
    private String imageBase64;

    private String title;

    private String content;

    public FcmMessage() {
        // Mask 127 is 2^7 − 1, one bit per field, so all seven fields start null.
        this(null, null, null, null, null, null, null, 127, null);
    }

    public final String getType() {
        return type;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final String getRedirectType() {
        return redirectType;
    }

    public final void setRedirectType(String redirectType) {
        this.redirectType = redirectType;
    }

    public final String getRedirectTarget() {
        return redirectTarget;
    }

    public final void setRedirectTarget(String redirectTarget) {
        this.redirectTarget = redirectTarget;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final String getImageBase64() {
        return imageBase64;
    }

    public final void setImageBase64(String imageBase64) {
        this.imageBase64 = imageBase64;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getContent() {
        return content;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public FcmMessage(String type, String redirectType, String redirectTarget, String imageUrl, String imageBase64, String title, String content) {
        this.type = type;
        this.redirectType = redirectType;
        this.redirectTarget = redirectTarget;
        this.imageUrl = imageUrl;
        this.imageBase64 = imageBase64;
        this.title = title;
        this.content = content;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public FcmMessage(String type, String redirectType, String redirectTarget, String imageUrl, String imageBase64, String title, String content, int mask, DefaultConstructorMarker marker) {
        // Example: mask 96 sets the bits for title (32) and content (64), so those two become null
        // and the other five are kept.
        this((mask & 1) != 0 ? null : type, (mask & 2) != 0 ? null : redirectType, (mask & 4) != 0 ? null : redirectTarget, (mask & 8) != 0 ? null : imageUrl, (mask & 16) != 0 ? null : imageBase64, (mask & 32) != 0 ? null : title, (mask & 64) != 0 ? null : content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        // writeString accepts null, so none of these strings needs a separate presence flag.
        out.writeString(type);
        out.writeString(redirectType);
        out.writeString(redirectTarget);
        out.writeString(imageUrl);
        out.writeString(imageBase64);
        out.writeString(title);
        out.writeString(content);
    }
}
