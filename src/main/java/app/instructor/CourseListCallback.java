/*
 * A one-argument callback that takes an Instructor and replaces the contents of the fragment's
 * course adapter with that instructor's mentor course list, then tells the adapter to redraw.
 */
package app.instructor;

import app.course.ui.InstructorCourseAdapter;

import com.garlavio.data.Instructor;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CourseListCallback extends Lambda implements Function1 {
    public final InstructorFragment fragment;

    public CourseListCallback(InstructorFragment instructorFragment) {
        super(1);
        this.fragment = instructorFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Instructor instructor = (Instructor) obj;
        InstructorCourseAdapter adapter = this.fragment.adapter;
        List<Instructor.InstructorCourse> mentorCourseList;
        // A null instructor and a null course list both fall back to an empty list, so the adapter
        // is cleared rather than left showing earlier courses.
        if (instructor == null || (mentorCourseList = instructor.getMentorCourseList()) == null) {
            mentorCourseList = new ArrayList<>();
        }
        adapter.getClass();
        ArrayList courses = adapter.courses;
        // The adapter's own list is changed in place by clear then addAll, and the full
        // notifyDataSetChanged is needed because no per-item change events are sent.
        courses.clear();
        courses.addAll(mentorCourseList);
        adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
