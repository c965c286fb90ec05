/*
 * Holds one course as a mutable bean, with ids, title, image, pay level, instrument, mentor
 * details, progress percentages, video and mentor lists, and a list of tool type strings. Getters
 * and setters move values without checks, while hasMetronome and hasTuner derive their answers
 * from tunerTypeList. The class can be subclassed, as Course does, and is Parcelable through a
 * ParcelCreatorFactory creator, while writeToParcel writes only the int 1.
 */
package com.garlavio.data;

import app.dispatch3.ParcelCreatorFactory;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class CourseDetail implements Parcelable {
    public static final int $stable = 8;
    /**
     * Course has no CREATOR of its own, so Course.CREATOR resolves to this field, typed as
     * Creator<CourseDetail>.
     */
    public static final Creator<CourseDetail> CREATOR = new ParcelCreatorFactory(15);
    private String courseFavoriteId;
    private String courseId;
    private String courseImageUrl;
    /**
     * This is one of two separate learned-percentage ints, the other being learnedPercetage; each
     * starts at 0, and neither setter touches the other.
     */
    private int courseLearnedPercentage;
    private String courseLessonType;
    private String coursePayLevel;
    private String courseTitle;
    private String courseVideoCount;
    /**
     * This class has no setter for instrumentCode, and with no initializer it starts null.
     */
    private String instrumentCode;
    private String instrumentId;
    private String instrumentName;

    private int learnedPercetage;
    private String mentorId;
    private String mentorImageUrl;
    /**
     * This class has no setter for mentorList, so it starts null, separate from the single
     * mentorId, mentorName and mentorImageUrl fields.
     */
    private List<Instructor> mentorList;
    private String mentorName;
    /**
     * No setter exists in this class, and the value held here drives hasMetronome and hasTuner.
     */
    private List<String> tunerTypeList;
    private List<CourseVideo> videoList;
    /**
     * An int defaulting to 0, and its setter accepts any value, including ones outside 0 to 100.
     */
    private int videoProcessPercentage;

    public final String getCourseFavoriteId() {
        return this.courseFavoriteId;
    }

    public final String getCourseId() {
        return this.courseId;
    }

    public final String getCourseImageUrl() {
        return this.courseImageUrl;
    }

    public final int getCourseLearnedPercentage() {
        return this.courseLearnedPercentage;
    }

    public final String getCourseLessonType() {
        return this.courseLessonType;
    }

    public final String getCoursePayLevel() {
        return this.coursePayLevel;
    }

    public final String getCourseTitle() {
        return this.courseTitle;
    }

    public final String getCourseVideoCount() {
        return this.courseVideoCount;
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

    public final int getLearnedPercetage() {
        return this.learnedPercetage;
    }

    public final String getMentorId() {
        return this.mentorId;
    }

    public final String getMentorImageUrl() {
        return this.mentorImageUrl;
    }

    public final List<Instructor> getMentorList() {
        return this.mentorList;
    }

    public final String getMentorName() {
        return this.mentorName;
    }

    public final List<String> getTunerTypeList() {
        return this.tunerTypeList;
    }

    public final List<CourseVideo> getVideoList() {
        return this.videoList;
    }

    public final int getVideoProcessPercentage() {
        return this.videoProcessPercentage;
    }

    /**
     * Gives a three-way result: null when tunerTypeList is null, otherwise whether the list holds
     * exactly METRONOME. For example, [TUNER, METRONOME] gives true and [] gives false, and the
     * match is case-sensitive because contains compares with equals.
     */
    public final Boolean hasMetronome() {
        List<String> list = this.tunerTypeList;
        return list != null ? Boolean.valueOf(list.contains("METRONOME")) : null;
    }

    /**
     * Follows the same pattern with TUNER, so a list holding only METRONOME gives false here, and
     * a null list gives null.
     */
    public final Boolean hasTuner() {
        List<String> list = this.tunerTypeList;
        return list != null ? Boolean.valueOf(list.contains("TUNER")) : null;
    }

    public final void setCourseFavoriteId(String courseFavoriteId) {
        this.courseFavoriteId = courseFavoriteId;
    }

    public final void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public final void setCourseImageUrl(String courseImageUrl) {
        this.courseImageUrl = courseImageUrl;
    }

    public final void setCourseLearnedPercentage(int courseLearnedPercentage) {
        this.courseLearnedPercentage = courseLearnedPercentage;
    }

    public final void setCourseLessonType(String courseLessonType) {
        this.courseLessonType = courseLessonType;
    }

    public final void setCoursePayLevel(String coursePayLevel) {
        this.coursePayLevel = coursePayLevel;
    }

    public final void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public final void setCourseVideoCount(String courseVideoCount) {
        this.courseVideoCount = courseVideoCount;
    }

    public final void setInstrumentId(String instrumentId) {
        this.instrumentId = instrumentId;
    }

    public final void setInstrumentName(String instrumentName) {
        this.instrumentName = instrumentName;
    }

    public final void setLearnedPercetage(int learnedPercetage) {
        this.learnedPercetage = learnedPercetage;
    }

    public final void setMentorId(String mentorId) {
        this.mentorId = mentorId;
    }

    public final void setMentorImageUrl(String mentorImageUrl) {
        this.mentorImageUrl = mentorImageUrl;
    }

    public final void setMentorName(String mentorName) {
        this.mentorName = mentorName;
    }

    public final void setVideoList(List<CourseVideo> videoList) {
        this.videoList = videoList;
    }

    public final void setVideoProcessPercentage(int videoProcessPercentage) {
        this.videoProcessPercentage = videoProcessPercentage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A null parcel throws here before anything is written.
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Only the int 1 is written, and flags and every field are ignored.
        parcel.writeInt(1);
    }

    /**
     * This method and the three after it are empty static methods that take no arguments and do
     * nothing when called.
     */
    public static void getLearnedPercetage$annotations() {
    }

    public static void getMentorId$annotations() {
    }

    public static void getMentorImageUrl$annotations() {
    }

    public static void getMentorName$annotations() {
    }
}
