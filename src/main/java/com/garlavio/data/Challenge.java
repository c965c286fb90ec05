/*
 * Mutable Parcelable record for one challenge, carrying its texts, topic, rank distance, recommend
 * image, a selection flag, a status and three long time values. An instance is built either from
 * all twelve values directly or through the masked constructor; the no-argument constructor uses
 * the masked one to default every field. Setters then change fields in place. writeToParcel
 * flattens the fields in a fixed order, and CREATOR is the object Android uses to rebuild an
 * instance, so both sides must agree on that order.
 */
package com.garlavio.data;

import app.dispatch3.ParcelCreatorFactory;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 挑战赛
 */
public final class Challenge implements Parcelable {
    /**
     * Android looks up this static CREATOR field by name when it unparcels a Challenge. It must
     * read values back with the same types and in the same order that writeToParcel writes them.
     */
    public static final Creator<Challenge> CREATOR = new ParcelCreatorFactory(8);
    public static final int $stable = 8;
    private String challengeId;
    private String challengeTitle;
    private String challengeSubtitle;
    private String challengeTopicId;
    private String challengeTopicName;
    private int rankDistance;
    private String challengeRecommendImageUrl;
    /**
     * Read through isSelected and written through setSelected. It is parcelled as an int, 1 for
     * true and 0 for false.
     */
    private boolean isSelected;
    private long challengeEndTime;
    private String challengeStatus;
    private long challengeStartTime;
    private long systemTime;

    public Challenge() {
        // Mask 4095 has twelve set bits, one per parameter, so every field takes its default: null
        // for strings, 0 for ints and longs, and false for isSelected. The nulls and zeros passed
        // alongside it are ignored because the mask overrides them.
        this(null, null, null, null, null, 0, null, false, 0L, null, 0L, 0L, 4095, null);
    }

    /**
     * Stores each argument as given, with no null or range checks, so null strings and zero times
     * are accepted.
     */
    public Challenge(String challengeId, String challengeTitle,
                     String challengeSubtitle, String challengeTopicId, String challengeTopicName,
                     int rankDistance, String challengeRecommendImageUrl, boolean isSelected,
                     long challengeEndTime, String challengeStatus, long challengeStartTime, long systemTime) {
        this.challengeId = challengeId;
        this.challengeTitle = challengeTitle;
        this.challengeSubtitle = challengeSubtitle;
        this.challengeTopicId = challengeTopicId;
        this.challengeTopicName = challengeTopicName;
        this.rankDistance = rankDistance;
        this.challengeRecommendImageUrl = challengeRecommendImageUrl;
        this.isSelected = isSelected;
        this.challengeEndTime = challengeEndTime;
        this.challengeStatus = challengeStatus;
        this.challengeStartTime = challengeStartTime;
        this.systemTime = systemTime;
    }

    // Each set bit of mask replaces the matching argument with its default value
    public Challenge(String challengeId, String challengeTitle,
                     String challengeSubtitle, String challengeTopicId, String challengeTopicName,
                     int rankDistance, String challengeRecommendImageUrl, boolean isSelected,
                     long challengeEndTime, String challengeStatus, long challengeStartTime, long systemTime,
                     int mask, DefaultConstructorMarker marker) {
        // Bit n, with value 2^n, belongs to the n-th parameter counting from 0. For example, mask
        // 6 sets bits 1 and 2, so challengeTitle and challengeSubtitle become null and every other
        // argument passes through. marker is never read; it only gives this constructor a
        // signature distinct from the twelve-argument one.
        this((mask & 1) != 0 ? null : challengeId,
                (mask & 2) != 0 ? null : challengeTitle,
                (mask & 4) != 0 ? null : challengeSubtitle,
                (mask & 8) != 0 ? null : challengeTopicId,
                (mask & 16) != 0 ? null : challengeTopicName,
                (mask & 32) != 0 ? 0 : rankDistance,
                (mask & 64) != 0 ? null : challengeRecommendImageUrl,
                (mask & 128) != 0 ? false : isSelected,
                (mask & 256) != 0 ? 0L : challengeEndTime,
                (mask & 512) != 0 ? null : challengeStatus,
                (mask & 1024) != 0 ? 0L : challengeStartTime,
                (mask & 2048) != 0 ? 0L : systemTime);
    }

    public final long getChallengeEndTime() {
        return challengeEndTime;
    }

    public final String getChallengeId() {
        return challengeId;
    }

    public final String getChallengeRecommendImageUrl() {
        return challengeRecommendImageUrl;
    }

    public final long getChallengeStartTime() {
        return challengeStartTime;
    }

    public final String getChallengeStatus() {
        return challengeStatus;
    }

    public final String getChallengeSubtitle() {
        return challengeSubtitle;
    }

    public final String getChallengeTitle() {
        return challengeTitle;
    }

    public final String getChallengeTopicId() {
        return challengeTopicId;
    }

    public final String getChallengeTopicName() {
        return challengeTopicName;
    }

    public final int getRankDistance() {
        return rankDistance;
    }

    public final long getSystemTime() {
        return systemTime;
    }

    public final boolean isSelected() {
        return isSelected;
    }

    public final void setChallengeEndTime(long challengeEndTime) {
        this.challengeEndTime = challengeEndTime;
    }

    public final void setChallengeId(String challengeId) {
        this.challengeId = challengeId;
    }

    public final void setChallengeRecommendImageUrl(String challengeRecommendImageUrl) {
        this.challengeRecommendImageUrl = challengeRecommendImageUrl;
    }

    public final void setChallengeStartTime(long challengeStartTime) {
        this.challengeStartTime = challengeStartTime;
    }

    public final void setChallengeStatus(String challengeStatus) {
        this.challengeStatus = challengeStatus;
    }

    public final void setChallengeSubtitle(String challengeSubtitle) {
        this.challengeSubtitle = challengeSubtitle;
    }

    public final void setChallengeTitle(String challengeTitle) {
        this.challengeTitle = challengeTitle;
    }

    public final void setChallengeTopicId(String challengeTopicId) {
        this.challengeTopicId = challengeTopicId;
    }

    public final void setChallengeTopicName(String challengeTopicName) {
        this.challengeTopicName = challengeTopicName;
    }

    public final void setRankDistance(int rankDistance) {
        this.rankDistance = rankDistance;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public final void setSystemTime(long systemTime) {
        this.systemTime = systemTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.challengeId);
        parcel.writeString(this.challengeTitle);
        parcel.writeString(this.challengeSubtitle);
        parcel.writeString(this.challengeTopicId);
        parcel.writeString(this.challengeTopicName);
        parcel.writeInt(this.rankDistance);
        parcel.writeString(this.challengeRecommendImageUrl);
        // The flag goes out as an int, true as 1 and false as 0, so the reader has to turn a
        // non-zero int back into true.
        parcel.writeInt(this.isSelected ? 1 : 0);
        parcel.writeLong(this.challengeEndTime);
        parcel.writeString(this.challengeStatus);
        parcel.writeLong(this.challengeStartTime);
        parcel.writeLong(this.systemTime);
    }
}
