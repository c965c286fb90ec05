/*
 * Extends CourseDetail with three mutable fields: an intro, a lesson type, and a list of
 * CourseVideo. That list is separate from the inherited videoList, so setting one leaves the other
 * unchanged.
 */
package com.garlavio.data;

import java.util.List;

public final class Course extends CourseDetail {
    public static final int $stable = 8;
    private String courseIntro;
    private String lessonType;
    private List<CourseVideo> list;

    public final String getCourseIntro() {
        return this.courseIntro;
    }

    public final String getLessonType() {
        return this.lessonType;
    }

    public final List<CourseVideo> getList() {
        return this.list;
    }

    public final void setCourseIntro(String courseIntro) {
        this.courseIntro = courseIntro;
    }

    public final void setLessonType(String lessonType) {
        this.lessonType = lessonType;
    }

    public final void setList(List<CourseVideo> list) {
        this.list = list;
    }
}
