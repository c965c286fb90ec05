/*
 * Mutable Parcelable describing one banner item, either an image or a video, with its type, image
 * URL, video duration, an optional SuperPlayerInfo and an optional subtitle list. isVideo decides
 * the kind by comparing type without regard to case. writeToParcel nests the player info and each
 * subtitle into the same parcel after the scalar fields.
 */
package com.garlavio.data;

import app.dispatch3.ParcelCreatorFactory;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Locale;

/**
 * 挑战赛顶部视频或图片
 */
public final class ChallengeBanner implements Parcelable {
    public static final Creator<ChallengeBanner> CREATOR = new ParcelCreatorFactory(9);
    public static final int $stable = 8;
    private String type;
    private String imageUrl;
    private long videoDuration;
    private SuperPlayerInfo playerInfo;
    private List<SubtitleItem> videoSubtitleList;

    public ChallengeBanner() {
        // Mask 31 sets all five bits, so every field defaults to null or 0.
        this(null, null, 0, null, null, 31, null);
    }

    public ChallengeBanner(String type, String imageUrl, long videoDuration, SuperPlayerInfo superPlayerInfo,
                           List<SubtitleItem> list) {
        this.type = type;
        this.imageUrl = imageUrl;
        this.videoDuration = videoDuration;
        this.playerInfo = superPlayerInfo;
        this.videoSubtitleList = list;
    }

    // Each set bit of mask replaces the matching argument with its default value
    public ChallengeBanner(String type, String imageUrl, long videoDuration, SuperPlayerInfo superPlayerInfo,
                           List list, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : type,
                (mask & 2) != 0 ? null : imageUrl,
                (mask & 4) != 0 ? 0L : videoDuration,
                (mask & 8) != 0 ? null : superPlayerInfo,
                (mask & 16) != 0 ? null : list);
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final SuperPlayerInfo getPlayerInfo() {
        return this.playerInfo;
    }

    public final String getType() {
        return this.type;
    }

    public final long getVideoDuration() {
        return this.videoDuration;
    }

    public final List<SubtitleItem> getVideoSubtitleList() {
        return this.videoSubtitleList;
    }

    /**
     * Upper-cases type with Locale.ROOT so the result does not depend on the device language. For
     * example, "video" and "Video" both give true, while a null type stays null and gives false.
     */
    public final boolean isVideo() {
        String type = this.type;
        if (type != null) {
            String upperCase = type.toUpperCase(Locale.ROOT);
            type = upperCase;
        }
        return "VIDEO".equals(type);
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setPlayerInfo(SuperPlayerInfo superPlayerInfo) {
        this.playerInfo = superPlayerInfo;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }

    public final void setVideoSubtitleList(List<SubtitleItem> list) {
        this.videoSubtitleList = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.type);
        parcel.writeString(this.imageUrl);
        parcel.writeLong(this.videoDuration);
        SuperPlayerInfo superPlayerInfo = this.playerInfo;
        // A leading int tells the reader whether a SuperPlayerInfo follows. 0 means null and
        // nothing more is written for it; 1 means the object's own fields come next, written in
        // place by its writeToParcel.
        if (superPlayerInfo == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            superPlayerInfo.writeToParcel(parcel, flags);
        }
        List<SubtitleItem> list = this.videoSubtitleList;
        // Works the same way as the player info flag. A null list writes a 0 and ends the parcel
        // here. Otherwise the parcel gets 1, then the size, then each item in order, so two
        // subtitles give 1, 2, item, item. An empty list writes 1 and 0 with no items, which keeps
        // empty and null distinct.
        if (list == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        parcel.writeInt(list.size());
        for (SubtitleItem subtitleItem : list) {
            subtitleItem.writeToParcel(parcel, flags);
        }
    }
}
