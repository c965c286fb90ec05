/*
 * A response in two levels: data holds a list of InstrumentCourses, and each of those names one
 * instrument and holds its CourseDetail list. Every getter returns its field as stored, which is
 * null while unset.
 */
package com.garlavio.data;

import java.util.List;

public final class CourseRecommendResult extends BaseResult {
    public static final int $stable = 8;
    private Data data;

    public final Data getData() {
        return this.data;
    }

    public static final class Data {
        private List<InstrumentCourses> list;

        public final List<InstrumentCourses> getList() {
            return this.list;
        }
    }

    /** The courses of one instrument; the course tab lists each of them as its own row. */
    public static final class InstrumentCourses {
        private String instrumentId;
        private String instrumentName;
        /**
         * The list is returned itself, not a copy, and can be null independently of the name
         * fields.
         */
        private List<CourseDetail> courseList;

        public final String getInstrumentId() {
            return this.instrumentId;
        }

        public final String getInstrumentName() {
            return this.instrumentName;
        }

        public final List<CourseDetail> getCourseList() {
            return this.courseList;
        }
    }
}
