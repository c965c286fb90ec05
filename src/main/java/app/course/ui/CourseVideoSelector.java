/*
 * Function object for a ClassroomAdapter with two behaviours chosen by kind. Kind 0 forwards the
 * CourseVideo it receives to the adapter's bannerListener and returns Unit. Any other kind treats
 * its argument as a Number index, looks it up with peek and returns that item's data, or null when
 * peek finds nothing.
 */
package app.course.ui;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import com.garlavio.data.CourseVideo;

import study.course.load.CourseListItem;

public final class CourseVideoSelector extends Lambda implements Function1 {
    public final int kind;
    public final ClassroomAdapter owner;

    public CourseVideoSelector(ClassroomAdapter classroomAdapter, int i) {
        // Arity 1, matching Function1.
        super(1);
        this.kind = i;
        this.owner = classroomAdapter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                CourseVideo courseVideo = (CourseVideo) obj;
                this.owner.bannerListener.invoke(courseVideo);
                return Unit.INSTANCE;
            default:
                CourseListItem courseListItem = this.owner.peek(((Number) obj).intValue());
                return courseListItem != null ? courseListItem.data : null;
        }
    }
}
