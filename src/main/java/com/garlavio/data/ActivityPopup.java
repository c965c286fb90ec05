/*
 * Parcelable record of one popup entry, with fourteen mutable fields read and replaced through
 * plain getters and setters. An instance can be built directly with every value, through a bitmask
 * constructor that defaults chosen fields, or through the no-arg constructor that defaults all of
 * them. writeToParcel writes the fields in a fixed order, and any reader, CREATOR included, has to
 * read them back in that same order to stay aligned.
 */
package com.garlavio.data;

import app.dispatch3.ParcelCreatorFactory;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityPopup implements Parcelable {
    public static final int $stable = 8;
    private long id;
    private String name;
    private String intro;
    private String imageUrl;
    private String displayRule;
    private String redirectType;
    private String redirectTarget;
    private String status;
    private long systemTime;
    private long startTime;
    private long endTime;
    private String updatedBy;
    private long createTime;
    private long updateTime;
    /**
     * Rebuilding goes through ParcelCreatorFactory, which has to read one long, seven strings,
     * three longs, one string and two longs to match writeToParcel.
     */
    public static final Parcelable.Creator<ActivityPopup> CREATOR = new ParcelCreatorFactory(7);

    public ActivityPopup() {
        // 16383 has its low 14 bits set, one per parameter, so every long becomes 0L and every
        // string becomes null; the arguments passed alongside are ignored.
        this(0L, null, null, null, null, null, null, null, 0L, 0L, 0L, null, 0L, 0L, 16383, null);
    }

    public final long getCreateTime() {
        return this.createTime;
    }

    public final String getDisplayRule() {
        return this.displayRule;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final long getId() {
        return this.id;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getIntro() {
        return this.intro;
    }

    public final String getName() {
        return this.name;
    }

    public final String getRedirectTarget() {
        return this.redirectTarget;
    }

    public final String getRedirectType() {
        return this.redirectType;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final String getStatus() {
        return this.status;
    }

    public final long getSystemTime() {
        return this.systemTime;
    }

    public final long getUpdateTime() {
        return this.updateTime;
    }

    public final String getUpdatedBy() {
        return this.updatedBy;
    }

    public final void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public final void setDisplayRule(String displayRule) {
        this.displayRule = displayRule;
    }

    public final void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setIntro(String intro) {
        this.intro = intro;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setRedirectTarget(String redirectTarget) {
        this.redirectTarget = redirectTarget;
    }

    public final void setRedirectType(String redirectType) {
        this.redirectType = redirectType;
    }

    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final void setSystemTime(long systemTime) {
        this.systemTime = systemTime;
    }

    public final void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public final void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    /**
     * Stores every argument exactly as given; nothing here checks that startTime comes before
     * endTime or that any string is non-null.
     */
    public ActivityPopup(long id, String name, String intro, String imageUrl, String displayRule, String redirectType, String redirectTarget, String status, long systemTime, long startTime, long endTime, String updatedBy, long createTime, long updateTime) {
        this.id = id;
        this.name = name;
        this.intro = intro;
        this.imageUrl = imageUrl;
        this.displayRule = displayRule;
        this.redirectType = redirectType;
        this.redirectTarget = redirectTarget;
        this.status = status;
        this.systemTime = systemTime;
        this.startTime = startTime;
        this.endTime = endTime;
        this.updatedBy = updatedBy;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    /**
     * Bit n of mask, counting from 0, replaces the n-th parameter with its default: 0L for longs
     * and null for strings. The marker only sets this signature apart from the others. For
     * example, mask 6 (bits 1 and 2) nulls name and intro and keeps every other argument.
     */
    public ActivityPopup(long id, String name, String intro, String imageUrl, String displayRule, String redirectType, String redirectTarget, String status, long systemTime, long startTime, long endTime, String updatedBy, long createTime, long updateTime, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0L : id, (mask & 2) != 0 ? null : name, (mask & 4) != 0 ? null : intro, (mask & 8) != 0 ? null : imageUrl, (mask & 16) != 0 ? null : displayRule, (mask & 32) != 0 ? null : redirectType, (mask & 64) != 0 ? null : redirectTarget, (mask & 128) != 0 ? null : status, (mask & 256) != 0 ? 0L : systemTime, (mask & 512) != 0 ? 0L : startTime, (mask & 1024) != 0 ? 0L : endTime, (mask & 2048) != 0 ? null : updatedBy, (mask & 4096) != 0 ? 0L : createTime, (mask & 8192) != 0 ? 0L : updateTime);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Throws NullPointerException when out is null, before anything is written.
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeLong(this.id);
        // writeString accepts null, so unset string fields need no special handling here.
        out.writeString(this.name);
        out.writeString(this.intro);
        out.writeString(this.imageUrl);
        out.writeString(this.displayRule);
        out.writeString(this.redirectType);
        out.writeString(this.redirectTarget);
        out.writeString(this.status);
        // systemTime, startTime and endTime follow the seven strings. Swapping two writes of the
        // same type would still parse, but the values would land in the wrong fields.
        out.writeLong(this.systemTime);
        out.writeLong(this.startTime);
        out.writeLong(this.endTime);
        out.writeString(this.updatedBy);
        out.writeLong(this.createTime);
        out.writeLong(this.updateTime);
    }
}
