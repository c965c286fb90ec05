/*
 * Mutable holder for one course in search results: id, title, intro, image URL, lesson type, a
 * showAll flag and a list of CourseVideo entries, each read and written through plain getters and
 * setters.
 */
package com.garlavio.data;

import java.util.List;

public final class SearchCourse {
    public static final int $stable = 8;
    /**
     * No constructor sets these, so every field except showAll starts null.
     */
    private String courseId;
    private String courseImageUrl;
    private String courseIntro;
    private String courseLessonType;
    private String courseTitle;
    /**
     * Starts as FALSE, but because it is a boxed Boolean the setter can still store null, and
     * getShowAll may then return null. Comparing with Boolean.TRUE avoids unboxing a null.
     */
    private Boolean showAll = Boolean.FALSE;
    private List<CourseVideo> subList;

    public final String getCourseId() {
        return this.courseId;
    }

    public final String getCourseImageUrl() {
        return this.courseImageUrl;
    }

    public final String getCourseIntro() {
        return this.courseIntro;
    }

    public final String getCourseLessonType() {
        return this.courseLessonType;
    }

    public final String getCourseTitle() {
        return this.courseTitle;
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

    public final void setCourseImageUrl(String courseImageUrl) {
        this.courseImageUrl = courseImageUrl;
    }

    public final void setCourseIntro(String courseIntro) {
        this.courseIntro = courseIntro;
    }

    public final void setCourseLessonType(String courseLessonType) {
        this.courseLessonType = courseLessonType;
    }

    public final void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public final void setShowAll(Boolean showAll) {
        this.showAll = showAll;
    }

    public final void setSubList(List<CourseVideo> subList) {
        this.subList = subList;
    }
}
