/*
 * Rebuilds an InstructorCourse by reading in exactly the order of writing, because a Parcel stores
 * no field names; one read out of place shifts every value after it.
 */
package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;

/*
 * Creator of Instructor.InstructorCourse: reads back what its writeToParcel writes.
 */
public final class InstructorCourseCreator implements Parcelable.Creator<Instructor.InstructorCourse> {
    @Override
    public Instructor.InstructorCourse createFromParcel(Parcel in) {
        String intro = in.readString();
        String title = in.readString();
        // A nullable Integer is stored as an int flag: 0 means null and nothing more is read, and
        // any other flag means the next int is the value.
        Integer videoCount = in.readInt() == 0 ? null : in.readInt();
        String lessonType = in.readString();
        String instrument = in.readString();
        Integer learnedPercetage = in.readInt() == 0 ? null : in.readInt();
        int learnedPercentage = in.readInt();
        // Java evaluates arguments from left to right, so the three strings and the string list
        // are read after the plain int, in parameter order.
        return new Instructor.InstructorCourse(intro, title, videoCount, lessonType, instrument, learnedPercetage,
                learnedPercentage, in.readString(), in.readString(), in.readString(), in.createStringArrayList());
    }

    @Override
    public Instructor.InstructorCourse[] newArray(int size) {
        return new Instructor.InstructorCourse[size];
    }
}
