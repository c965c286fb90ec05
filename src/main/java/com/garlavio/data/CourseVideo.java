/*
 * Holds one course video's mentor, media, progress, playback and pricing details as a mutable bean
 * that can be passed between Android components as a Parcelable. Every field is set through the
 * 23-argument constructor or a setter. The no-argument and mask constructors both end in that
 * constructor, so the defaults live in one place. Identity rests on videoId alone: equals and
 * hashCode both look only at it, so two copies of the same video count as one even when their
 * progress differs. writeToParcel fixes the field order that CREATOR has to read back.
 */
package com.garlavio.data;

import app.dispatch3.ParcelCreatorFactory;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CourseVideo implements Parcelable {
    /**
     * CREATOR comes from a shared factory, not from a class in this file. Whatever it reads must
     * take values in exactly the order and types writeToParcel writes them, or every later field
     * shifts.
     */
    public static final Parcelable.Creator<CourseVideo> CREATOR = new ParcelCreatorFactory(16);
    public static final int $stable = 8;

    private String mentorName;

    private String mentorId;

    private String mentorImageUrl;

    private String videoId;

    private String videoImageUrl;

    private String videoTitle;

    /**
     * getVideoDurationMillisecond scales this by 1000, so it is kept in whole seconds.
     */
    private int videoDuration;

    private String videoFavoriteId;

    private int videoProcessPercentage;

    /**
     * Both positions are ints, unlike the long from getVideoDurationMillisecond, so the largest
     * value they can hold is Integer.MAX_VALUE ms, about 24.8 days.
     */
    private int videoProcessMillisecond;

    private int videoPlayMillisecond;

    private boolean videoIsCompleted;

    private boolean videoVisible;

    private String lessonType;

    private String courseLessonType;

    private int videoEpisode;

    private long lastUpdateTime;

    private SuperPlayerInfo superPlayerInfo;

    private boolean isPlaying;

    private String coursePayLevel;

    private int courseLearnedPercentage;

    private String instrumentName;

    private boolean videoIsFree;

    public CourseVideo() {
        // Mask 8388607 is 2^23 − 1, which sets the low 23 bits, one for each field parameter.
        // Every field therefore starts at its default: null for strings and superPlayerInfo, 0 or
        // 0L for numbers, false for booleans. The values passed alongside the mask are never used.
        this(null, null, null, null, null, null, 0, null,
                0, 0, 0, false, false, null,
                null, 0, 0L, null, false,
                null, 0, null, false, 8388607, null);
    }

    public final String getMentorName() {
        return mentorName;
    }

    public final void setMentorName(String mentorName) {
        this.mentorName = mentorName;
    }

    public final String getMentorId() {
        return mentorId;
    }

    public final void setMentorId(String mentorId) {
        this.mentorId = mentorId;
    }

    public final String getMentorImageUrl() {
        return mentorImageUrl;
    }

    public final void setMentorImageUrl(String mentorImageUrl) {
        this.mentorImageUrl = mentorImageUrl;
    }

    public final String getVideoId() {
        return videoId;
    }

    public final void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public final String getVideoImageUrl() {
        return videoImageUrl;
    }

    public final void setVideoImageUrl(String videoImageUrl) {
        this.videoImageUrl = videoImageUrl;
    }

    public final String getVideoTitle() {
        return videoTitle;
    }

    public final void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public final int getVideoDuration() {
        return videoDuration;
    }

    /**
     * Widens to long before multiplying, because any value above 2147483 would overflow int.
     * Example: 90 gives 90000, and 3000000 gives 3000000000 rather than a wrapped negative int.
     */
    public final long getVideoDurationMillisecond() {
        return (long) videoDuration * 1000;
    }

    public final void setVideoDuration(int videoDuration) {
        this.videoDuration = videoDuration;
    }

    public final String getVideoFavoriteId() {
        return videoFavoriteId;
    }

    public final void setVideoFavoriteId(String videoFavoriteId) {
        this.videoFavoriteId = videoFavoriteId;
    }

    public final int getVideoProcessPercentage() {
        return videoProcessPercentage;
    }

    public final void setVideoProcessPercentage(int videoProcessPercentage) {
        this.videoProcessPercentage = videoProcessPercentage;
    }

    public final int getVideoProcessMillisecond() {
        return videoProcessMillisecond;
    }

    public final void setVideoProcessMillisecond(int videoProcessMillisecond) {
        this.videoProcessMillisecond = videoProcessMillisecond;
    }

    public final int getVideoPlayMillisecond() {
        return videoPlayMillisecond;
    }

    public final void setVideoPlayMillisecond(int videoPlayMillisecond) {
        this.videoPlayMillisecond = videoPlayMillisecond;
    }

    public final boolean getVideoIsCompleted() {
        return videoIsCompleted;
    }

    public final void setVideoIsCompleted(boolean videoIsCompleted) {
        this.videoIsCompleted = videoIsCompleted;
    }

    public final boolean getVideoVisible() {
        return videoVisible;
    }

    public final void setVideoVisible(boolean videoVisible) {
        this.videoVisible = videoVisible;
    }

    public final String getLessonType() {
        return lessonType;
    }

    public final void setLessonType(String lessonType) {
        this.lessonType = lessonType;
    }

    public final String getCourseLessonType() {
        return courseLessonType;
    }

    public final void setCourseLessonType(String courseLessonType) {
        this.courseLessonType = courseLessonType;
    }

    public final int getVideoEpisode() {
        return videoEpisode;
    }

    public final void setVideoEpisode(int videoEpisode) {
        this.videoEpisode = videoEpisode;
    }

    public final long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public final void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public final SuperPlayerInfo getSuperPlayerInfo() {
        return superPlayerInfo;
    }

    public final void setSuperPlayerInfo(SuperPlayerInfo superPlayerInfo) {
        this.superPlayerInfo = superPlayerInfo;
    }

    public final boolean isPlaying() {
        return isPlaying;
    }

    public final void setPlaying(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }

    public final String getCoursePayLevel() {
        return coursePayLevel;
    }

    public final void setCoursePayLevel(String coursePayLevel) {
        this.coursePayLevel = coursePayLevel;
    }

    public final int getCourseLearnedPercentage() {
        return courseLearnedPercentage;
    }

    public final void setCourseLearnedPercentage(int courseLearnedPercentage) {
        this.courseLearnedPercentage = courseLearnedPercentage;
    }

    public final String getInstrumentName() {
        return instrumentName;
    }

    public final void setInstrumentName(String instrumentName) {
        this.instrumentName = instrumentName;
    }

    public final boolean getVideoIsFree() {
        return videoIsFree;
    }

    public final void setVideoIsFree(boolean videoIsFree) {
        this.videoIsFree = videoIsFree;
    }

    @Override
    public String toString() {
        // Prints only some of the fields. mentorId, mentorImageUrl, courseLessonType, isPlaying,
        // coursePayLevel, courseLearnedPercentage, instrumentName and videoIsFree are left out, so
        // two instances that differ only in those print the same text.
        return "CourseVideo(mentorName=" +
                mentorName +
                ", videoId=" +
                videoId +
                ", videoImageUrl=" +
                videoImageUrl +
                ", videoTitle=" +
                videoTitle +
                ", videoDuration=" +
                videoDuration +
                ", videoFavoriteId=" +
                videoFavoriteId +
                ", videoProcessPercentage=" +
                videoProcessPercentage +
                ", videoProcessMillisecond=" +
                videoProcessMillisecond +
                ", videoPlayMillisecond=" +
                videoPlayMillisecond +
                ", videoIsCompleted=" +
                videoIsCompleted +
                ", videoVisible=" +
                videoVisible +
                ", lessonType=" +
                lessonType +
                ", videoEpisode=" +
                videoEpisode +
                ", lastUpdateTime=" +
                lastUpdateTime +
                ", superPlayerInfo=" +
                superPlayerInfo +
                ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        // Compares exact runtime classes; since CourseVideo is final, this acts like an instanceof
        // test once null has been handled here.
        if (o == null || !CourseVideo.class.equals(o.getClass()))
            return false;

        CourseVideo other = (CourseVideo) o;
        // A null or empty videoId on either side makes the result false, even when both sides are
        // empty. Only the identity check above can make such an instance equal to anything, so two
        // fresh default instances are never equal to each other.
        if (TextUtils.isEmpty(videoId) || TextUtils.isEmpty(other.videoId))
            return false;

        // videoId is known to be non-empty here, so calling equals on it cannot throw.
        return videoId.equals(other.videoId);
    }

    @Override
    public int hashCode() {
        // Hashes only videoId, which matches equals: equal instances share a videoId and so a
        // hash. With a null videoId, Objects.hash returns 31 (31 * 1 + 0).
        return Objects.hash(videoId);
    }

    /**
     * Stores every argument as given without checks; both of the other constructors end here.
     */
    public CourseVideo(String mentorName, String mentorId, String mentorImageUrl, String videoId, String videoImageUrl, String videoTitle, int videoDuration, String videoFavoriteId, int videoProcessPercentage, int videoProcessMillisecond, int videoPlayMillisecond, boolean videoIsCompleted, boolean videoVisible, String lessonType, String courseLessonType, int videoEpisode, long lastUpdateTime, SuperPlayerInfo superPlayerInfo, boolean isPlaying, String coursePayLevel, int courseLearnedPercentage, String instrumentName, boolean videoIsFree) {
        this.mentorName = mentorName;
        this.mentorId = mentorId;
        this.mentorImageUrl = mentorImageUrl;
        this.videoId = videoId;
        this.videoImageUrl = videoImageUrl;
        this.videoTitle = videoTitle;
        this.videoDuration = videoDuration;
        this.videoFavoriteId = videoFavoriteId;
        this.videoProcessPercentage = videoProcessPercentage;
        this.videoProcessMillisecond = videoProcessMillisecond;
        this.videoPlayMillisecond = videoPlayMillisecond;
        this.videoIsCompleted = videoIsCompleted;
        this.videoVisible = videoVisible;
        this.lessonType = lessonType;
        this.courseLessonType = courseLessonType;
        this.videoEpisode = videoEpisode;
        this.lastUpdateTime = lastUpdateTime;
        this.superPlayerInfo = superPlayerInfo;
        this.isPlaying = isPlaying;
        this.coursePayLevel = coursePayLevel;
        this.courseLearnedPercentage = courseLearnedPercentage;
        this.instrumentName = instrumentName;
        this.videoIsFree = videoIsFree;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public CourseVideo(String mentorName, String mentorId, String mentorImageUrl, String videoId, String videoImageUrl, String videoTitle, int videoDuration, String videoFavoriteId, int videoProcessPercentage, int videoProcessMillisecond, int videoPlayMillisecond, boolean videoIsCompleted, boolean videoVisible,
                       String lessonType, String courseLessonType, int videoEpisode, long lastUpdateTime, SuperPlayerInfo superPlayerInfo, boolean isPlaying, String coursePayLevel, int courseLearnedPercentage, String instrumentName, boolean videoIsFree, int mask, DefaultConstructorMarker marker) {
        // Example: mask 8 keeps every argument except videoId, which becomes null, and mask 64
        // resets videoDuration to 0. Bits run in parameter order, from 1 for mentorName up to
        // 4194304 for videoIsFree, and marker is never read.
        this((mask & 1) != 0 ? null : mentorName, (mask & 2) != 0 ? null : mentorId, (mask & 4) != 0 ? null : mentorImageUrl, (mask & 8) != 0 ? null : videoId, (mask & 16) != 0 ? null : videoImageUrl,
                (mask & 32) != 0 ? null : videoTitle, (mask & 64) != 0 ? 0 : videoDuration, (mask & 128) != 0 ? null : videoFavoriteId, (mask & 256) != 0 ? 0 : videoProcessPercentage, (mask & 512) != 0 ? 0 : videoProcessMillisecond,
                (mask & 1024) != 0 ? 0 : videoPlayMillisecond, (mask & 2048) != 0 ? false : videoIsCompleted, (mask & 4096) != 0 ? false : videoVisible, (mask & 8192) != 0 ? null : lessonType, (mask & 16384) != 0 ? null : courseLessonType,
                (mask & 32768) != 0 ? 0 : videoEpisode, (mask & 65536) != 0 ? 0L : lastUpdateTime, (mask & 131072) != 0 ? null : superPlayerInfo, (mask & 262144) != 0 ? false : isPlaying, (mask & 524288) != 0 ? null : coursePayLevel,
                (mask & 1048576) != 0 ? 0 : courseLearnedPercentage, (mask & 2097152) != 0 ? null : instrumentName, (mask & 4194304) != 0 ? false : videoIsFree);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field carries a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        // The order of these writes is the parcel layout. Inserting, removing or reordering a
        // write needs the same change on the reading side.
        out.writeString(mentorName);
        out.writeString(mentorId);
        out.writeString(mentorImageUrl);
        out.writeString(videoId);
        out.writeString(videoImageUrl);
        out.writeString(videoTitle);
        out.writeInt(videoDuration);
        out.writeString(videoFavoriteId);
        out.writeInt(videoProcessPercentage);
        out.writeInt(videoProcessMillisecond);
        out.writeInt(videoPlayMillisecond);
        // Booleans are written as ints, 1 for true and 0 for false.
        out.writeInt(videoIsCompleted ? 1 : 0);
        out.writeInt(videoVisible ? 1 : 0);
        out.writeString(lessonType);
        out.writeString(courseLessonType);
        out.writeInt(videoEpisode);
        out.writeLong(lastUpdateTime);
        // A flag of 0 marks a null superPlayerInfo, and nothing more is written for it. A flag of
        // 1 is followed by its own parceled fields, written with the same flags argument.
        if (superPlayerInfo == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            superPlayerInfo.writeToParcel(out, i);
        }
        out.writeInt(isPlaying ? 1 : 0);
        out.writeString(coursePayLevel);
        out.writeInt(courseLearnedPercentage);
        out.writeString(instrumentName);
        out.writeInt(videoIsFree ? 1 : 0);
    }
}
