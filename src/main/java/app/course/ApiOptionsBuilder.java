package app.course;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.garlavio.data.CourseDetail;
import com.garlavio.study.pages.CourseHomeActivity;

/**
 * Opens the course page.
 */
public final class ApiOptionsBuilder {

    private ApiOptionsBuilder() {
    }

    /**
     * Opens the course of detail, or of courseId when no detail is given. Bit 2 of mask marks detail
     * as defaulted (null), bit 4 courseId. entranceName tells the page where the user came from.
     */
    public static void openCourse(Context context, CourseDetail detail, String courseId, String entranceName, int mask) {
        if ((mask & 2) != 0) {
            detail = null;
        }
        if ((mask & 4) != 0) {
            courseId = null;
        }
        String id = courseId != null ? courseId : (detail != null ? detail.getCourseId() : null);
        Intent intent = new Intent(context, CourseHomeActivity.class).putExtra("course_id", id).putExtra("entrance_name", entranceName);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
