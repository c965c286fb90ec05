/*
 * Mutable, Parcelable set of playback parameters for one video: an app id, a file id with its
 * psign, a VOD URL and token, and a start position in seekTo. getId picks one identifier from
 * whichever source is present, and toString builds a readable summary. writeToParcel flattens the
 * fields in declaration order, with a presence flag in front of the nullable appId. Every field
 * has a setter, so values can be adjusted after construction and before the object is parcelled.
 */
package com.garlavio.data;

import app.interaction.CommentCreator;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.os.Parcel;
import android.os.Parcelable;

public final class SuperPlayerInfo implements Parcelable {
    public static final int $stable = 8;

    /**
     * The creator has to read an int flag, then appId only when that flag is 1, then four strings
     * and finally seekTo, matching writeToParcel.
     */
    public static final Creator<SuperPlayerInfo> CREATOR = new CommentCreator(0);
    private Integer appId;
    private String fileId;
    private String psign;
    private String videoVodUrl;
    private String videoVodToken;
    private int seekTo;

    public SuperPlayerInfo() {
        // Mask 63 sets all six bits, so every reference field becomes null and seekTo becomes 0.
        this(null, null, null, null, null, 0, 63, null);
    }

    public SuperPlayerInfo(
            Integer appId, String fileId, String psign, String videoVodUrl,
            String videoVodToken, int seekTo) {
        this.appId = appId;
        this.fileId = fileId;
        this.psign = psign;
        this.videoVodUrl = videoVodUrl;
        this.videoVodToken = videoVodToken;
        this.seekTo = seekTo;
    }

    public /* synthetic */ SuperPlayerInfo(
            Integer appId, String fileId, String psign,
            String videoVodUrl, String videoVodToken, int seekTo,
            int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 1 through 32 select appId, fileId, psign, videoVodUrl, videoVodToken and seekTo, in
        // that order. For example, mask 32 keeps everything but resets seekTo to 0.
        this((i & 1) != 0 ? null : appId, (i & 2) != 0 ? null : fileId,
                (i & 4) != 0 ? null : psign, (i & 8) != 0 ? null : videoVodUrl,
                (i & 16) == 0 ? videoVodToken : null, (i & 32) != 0 ? 0 : seekTo);
    }

    public final Integer getAppId() {
        return appId;
    }

    public final String getFileId() {
        return fileId;
    }

    // File id if present, otherwise the VOD url, otherwise an empty string
    public final String getId() {
        // For example, a null fileId with videoVodUrl "a.mp4" gives "a.mp4". An empty fileId is
        // not null, so it is returned unchanged.
        String id = fileId;
        if (id == null) {
            id = videoVodUrl;
            if (id == null) {
                id = "";
            }
        }
        return id;
    }

    public final String getPsign() {
        return psign;
    }

    public final int getSeekTo() {
        return seekTo;
    }

    public final String getVideoVodToken() {
        return videoVodToken;
    }

    public final String getVideoVodUrl() {
        return videoVodUrl;
    }

    public final void setAppId(Integer appId) {
        this.appId = appId;
    }

    public final void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public final void setPsign(String psign) {
        this.psign = psign;
    }

    public final void setSeekTo(int seekTo) {
        this.seekTo = seekTo;
    }

    public final void setVideoVodToken(String videoVodToken) {
        this.videoVodToken = videoVodToken;
    }

    public final void setVideoVodUrl(String videoVodUrl) {
        this.videoVodUrl = videoVodUrl;
    }

    @Override
    public String toString() {
        Integer appId = this.appId;
        String fileId = this.fileId;
        String psign = this.psign;
        String videoVodUrl = this.videoVodUrl;
        int seekTo = this.seekTo;
        // Values are appended as they are, so a null field prints as the text null.
        StringBuilder sb = new StringBuilder("SuperPlayerInfo(appId=");
        sb.append(appId);
        sb.append(", fileId=");
        sb.append(fileId);
        sb.append(", psign=");
        sb.append(psign).append(", videoVodUrl=").append(videoVodUrl).append(", seekTo=");
        return sb.append(seekTo).append(")").toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        Integer appId = this.appId;
        // appId is a boxed Integer, so a 0 or 1 flag comes first and the value follows only when
        // present. This keeps a null id apart from an id of 0.
        if (appId == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(appId.intValue());
        }
        out.writeString(fileId);
        out.writeString(psign);
        out.writeString(videoVodUrl);
        out.writeString(videoVodToken);
        // seekTo is a primitive, so it is always written and is 0 unless it was set.
        out.writeInt(seekTo);
    }
}
