/*
 * Holds one lesson video's details: course and instrument data, mentor, playback progress,
 * subtitle, chord and tab lists, and a player info object. Besides plain accessors it derives two
 * things. getVideoInfo repackages thirteen fields into a CourseVideo that is built lazily and then
 * reused, while hasMetronome and hasTuner test tunerTypeList for fixed codes. Most fields have
 * only getters. Setters cover the course id, learned percentage and pay level, the first-learn and
 * free flags, and the chord, tab and subtitle lists.
 */
package com.garlavio.data;

import kotlin.LazyKt;

import kotlin.Lazy;

import java.util.List;

public final class VideoDetail {
    public static final int $stable = 8;
    private List<String> chordUrls;
    private String courseId;
    private int courseLearnedPercentage;
    private String coursePayLevel;
    private boolean firstLearn;
    private String instrumentCode;
    private String instrumentId;
    private String instrumentName;

    private String intro;
    private String lessonType;
    private String mentorId;
    private String mentorImageUrl;
    private String mentorName;

    private String playAuth;
    private boolean playable;

    private String region;
    private SuperPlayerInfo superPlayerInfo;
    private List<String> tabUrls;
    private String tabsId;
    /**
     * Codes "METRONOME" and "TUNER" are matched exactly by hasMetronome and hasTuner; a null list
     * makes both return null.
     */
    private List<String> tunerTypeList;
    private int videoDuration;
    private int videoEpisode;
    private String videoId;
    private boolean videoIsCompleted;
    private boolean videoIsFree;
    private int videoPlayMillisecond;
    private int videoProcessMillisecond;
    private int videoProcessPercentage;
    private List<SubtitleItem> videoSubtitleList;

    private String videoTitle;
    private String vodId;
    /**
     * Built from this object on first use by buildVideoInfo. getVideoInfo reads its result through
     * videoInfoLazy.getValue().
     */
    private final Lazy videoInfoLazy = LazyKt.lazy(this::buildVideoInfo);

    // Holders for property annotations.
    public static void getLessonType$annotations() {
    }

    public static void getMentorId$annotations() {
    }

    public static void getMentorImageUrl$annotations() {
    }

    public static void getMentorName$annotations() {
    }

    public static void getSuperPlayerInfo$annotations() {
    }

    public static void getVideoDuration$annotations() {
    }

    public static void getVideoEpisode$annotations() {
    }

    public static void getVideoId$annotations() {
    }

    public static void getVideoIsCompleted$annotations() {
    }

    public static void getVideoProcessMillisecond$annotations() {
    }

    public static void getVideoProcessPercentage$annotations() {
    }

    public static void getVideoTitle$annotations() {
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this object's list.
     */
    public final List<String> getChordUrls() {
        return this.chordUrls;
    }

    public final String getCourseId() {
        return this.courseId;
    }

    public final int getCourseLearnedPercentage() {
        return this.courseLearnedPercentage;
    }

    public final String getCoursePayLevel() {
        return this.coursePayLevel;
    }

    public final boolean getFirstLearn() {
        return this.firstLearn;
    }

    public final String getInstrumentCode() {
        return this.instrumentCode;
    }

    public final String getInstrumentId() {
        return this.instrumentId;
    }

    public final String getInstrumentName() {
        return this.instrumentName;
    }

    public final String getIntro() {
        return this.intro;
    }

    public final String getLessonType() {
        return this.lessonType;
    }

    public final String getMentorId() {
        return this.mentorId;
    }

    public final String getMentorImageUrl() {
        return this.mentorImageUrl;
    }

    public final String getMentorName() {
        return this.mentorName;
    }

    public final String getPlayAuth() {
        return this.playAuth;
    }

    public final boolean getPlayable() {
        return this.playable;
    }

    public final String getRegion() {
        return this.region;
    }

    public final SuperPlayerInfo getSuperPlayerInfo() {
        return this.superPlayerInfo;
    }

    public final List<String> getTabUrls() {
        return this.tabUrls;
    }

    public final String getTabsId() {
        return this.tabsId;
    }

    public final List<String> getTunerTypeList() {
        return this.tunerTypeList;
    }

    public final int getVideoDuration() {
        return this.videoDuration;
    }

    public final int getVideoEpisode() {
        return this.videoEpisode;
    }

    public final String getVideoId() {
        return this.videoId;
    }

    /** The lesson as a CourseVideo, with the fields both share. */
    private CourseVideo buildVideoInfo() {
        // Copies thirteen mentor, video and progress fields; course, instrument, chord, tab and
        // subtitle data, playAuth, vodId and the playable and free flags are not carried over.
        CourseVideo video = new CourseVideo();
        video.setMentorName(this.mentorName);
        video.setMentorId(this.mentorId);
        video.setMentorImageUrl(this.mentorImageUrl);
        video.setVideoId(this.videoId);
        video.setVideoTitle(this.videoTitle);
        // Episode, progress, duration and play values pass through as ints without conversion, so
        // CourseVideo receives them in the same units these fields use.
        video.setVideoEpisode(this.videoEpisode);
        video.setVideoProcessPercentage(this.videoProcessPercentage);
        video.setVideoProcessMillisecond(this.videoProcessMillisecond);
        video.setVideoDuration(this.videoDuration);
        video.setVideoPlayMillisecond(this.videoPlayMillisecond);
        video.setVideoIsCompleted(this.videoIsCompleted);
        video.setLessonType(this.lessonType);
        video.setSuperPlayerInfo(this.superPlayerInfo);
        return video;
    }

    public final CourseVideo getVideoInfo() {
        // Builds the CourseVideo on the first call and returns that same object afterwards, so it
        // shows the copied fields as they were at that first call; Kotlin's default lazy is
        // synchronized, so concurrent first calls still build it once.
        return (CourseVideo) this.videoInfoLazy.getValue();
    }

    public final boolean getVideoIsCompleted() {
        return this.videoIsCompleted;
    }

    public final boolean getVideoIsFree() {
        return this.videoIsFree;
    }

    public final int getVideoPlayMillisecond() {
        return this.videoPlayMillisecond;
    }

    public final int getVideoProcessMillisecond() {
        return this.videoProcessMillisecond;
    }

    public final int getVideoProcessPercentage() {
        return this.videoProcessPercentage;
    }

    public final List<SubtitleItem> getVideoSubtitleList() {
        return this.videoSubtitleList;
    }

    public final String getVideoTitle() {
        return this.videoTitle;
    }

    public final String getVodId() {
        return this.vodId;
    }

    public final Boolean hasMetronome() {
        // Returns null when tunerTypeList is null, otherwise whether the list holds exactly
        // "METRONOME": ["TUNER"] and an empty list give false, while ["METRONOME", "TUNER"] gives
        // true. Callers must check for null before unboxing.
        List<String> list = this.tunerTypeList;
        if (list != null) {
            return Boolean.valueOf(list.contains("METRONOME"));
        }
        return null;
    }

    public final Boolean hasTuner() {
        // Gives the same three-way result as hasMetronome, for "TUNER": a null list gives null and
        // ["METRONOME"] gives false.
        List<String> list = this.tunerTypeList;
        if (list != null) {
            return Boolean.valueOf(list.contains("TUNER"));
        }
        return null;
    }

    /**
     * Stores the given list itself, not a copy; setTabUrls and setVideoSubtitleList do the same.
     */
    public final void setChordUrls(List<String> list) {
        this.chordUrls = list;
    }

    public final void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public final void setCourseLearnedPercentage(int courseLearnedPercentage) {
        this.courseLearnedPercentage = courseLearnedPercentage;
    }

    public final void setCoursePayLevel(String coursePayLevel) {
        this.coursePayLevel = coursePayLevel;
    }

    public final void setFirstLearn(boolean firstLearn) {
        this.firstLearn = firstLearn;
    }

    public final void setTabUrls(List<String> list) {
        this.tabUrls = list;
    }

    public final void setVideoIsFree(boolean videoIsFree) {
        this.videoIsFree = videoIsFree;
    }

    public final void setVideoSubtitleList(List<SubtitleItem> list) {
        this.videoSubtitleList = list;
    }
}
