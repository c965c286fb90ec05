/*
 * Holds a learner's progress on one course: its id, title, instrument, lesson type, two learned
 * percentages, a show-all flag, and a sub-list of CourseVideo. Unlike CourseDetail, it is not
 * Parcelable, and it uses boxed Integer and Boolean fields that start at 0 and false. Each setter
 * stores its argument as given, so those defaults can be replaced with null.
 */
package com.garlavio.data;

import java.util.List;

public final class CourseProgress {
    public static final int $stable = 8;
    private String courseId;
    private String courseTitle;
    private String instrumentName;
    private String lessonType;
    /**
     * Both percentages start at 0 but are boxed, so callers that unbox them must handle a null
     * stored through the setters.
     */
    private Integer learnedPercetage = 0;
    private Integer courseLearnedPercentage = 0;
    /**
     * Starts false rather than null, so getShowAll is non-null until setShowAll passes null.
     */
    private Boolean showAll = false;
    /**
     * Null until setSubList is called, and the list reference passed in is kept as it is.
     */
    private List<CourseVideo> subList;

    public final String getCourseId() {
        return this.courseId;
    }

    public final Integer getCourseLearnedPercentage() {
        return this.courseLearnedPercentage;
    }

    public final String getCourseTitle() {
        return this.courseTitle;
    }

    public final String getInstrumentName() {
        return this.instrumentName;
    }

    public final Integer getLearnedPercetage() {
        return this.learnedPercetage;
    }

    public final String getLessonType() {
        return this.lessonType;
    }

    public final Boolean getShowAll() {
        return this.showAll;
    }

    public final List<CourseVideo> getSubList() {
        return this.subList;
    }

    public final void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public final void setCourseLearnedPercentage(Integer courseLearnedPercentage) {
        this.courseLearnedPercentage = courseLearnedPercentage;
    }

    public final void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public final void setInstrumentName(String instrumentName) {
        this.instrumentName = instrumentName;
    }

    public final void setLearnedPercetage(Integer learnedPercetage) {
        this.learnedPercetage = learnedPercetage;
    }

    public final void setLessonType(String lessonType) {
        this.lessonType = lessonType;
    }

    public final void setShowAll(Boolean showAll) {
        this.showAll = showAll;
    }

    public final void setSubList(List<CourseVideo> subList) {
        this.subList = subList;
    }

    /**
     * An empty static method that does nothing when called.
     */
    public static void getLearnedPercetage$annotations() {
    }
}
