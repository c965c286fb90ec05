/*
 * Handles clicks on a CourseHomeActivity, with the kind fixed at construction picking the action.
 * Kind 0 opens the tuner screen with the current course's instrument code and title, kind 1
 * reloads the course with false, and any other kind hides the empty views. Each branch first
 * checks that the activity is not null, and after its work it reports the click to the auto-track
 * helper.
 */
package app.click;

import android.content.Intent;
import android.view.View;

import com.garlavio.data.CourseDetail;
import com.garlavio.data.CourseVideosResult;
import com.garlavio.study.pages.CourseHomeActivity;
import com.garlavio.study.viewmodels.CourseViewModel;
import com.garlavio.tuner.pages.TunerActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class CourseHomeClickListener implements View.OnClickListener {
    public final CourseHomeActivity activity;

    /**
     * Selects the onClick branch; values other than 0 and 1 all fall to the default.
     */
    public final int $kind;

    public CourseHomeClickListener(CourseHomeActivity courseHomeActivity, int kind) {
        $kind = kind;
        this.activity = courseHomeActivity;

    }

    @Override
    public void onClick(View view) {
        switch ($kind) {
            case 0: {
                int i = CourseHomeActivity.defaultValue;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Lazy viewModel = this.activity.viewModel$delegate;
                CourseVideosResult videosResult = ((CourseViewModel) viewModel.getValue()).videosResult.getValue();
                String courseTitle = null;
                CourseDetail data;
                String instrumentCode;
                // The instrument code is passed only when the latest videos result succeeded and
                // carries data; otherwise the extra holds null.
                if (videosResult != null && videosResult.isSucceed() && (data = videosResult.getData()) != null) {
                    instrumentCode = data.getInstrumentCode();
                } else {
                    instrumentCode = null;
                }
                Intent intent = new Intent(this.activity, TunerActivity.class)
                        .putExtra("instrument_code", instrumentCode)
                        .putExtra("entrance_name", "coursepage");
                // The course title comes from a second read of the same LiveData. Unlike the
                // instrument code, it does not require isSucceed: only a null result or null data
                // leaves it null.
                CourseVideosResult courseVideosResult = ((CourseViewModel) viewModel.getValue()).videosResult.getValue();
                if (courseVideosResult != null) {
                    CourseDetail courseDetail = courseVideosResult.getData();
                    if (courseDetail != null) {
                        courseTitle = courseDetail.getCourseTitle();
                    }
                }
                // The course name extra is added last, so the activity starts with all three
                // extras.
                this.activity.startActivity(intent.putExtra("course_name", courseTitle));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 1: {
                int i = CourseHomeActivity.defaultValue;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.loadCourse(false);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            default: {
                int i = CourseHomeActivity.defaultValue;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.hideEmptyViews();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
        }
    }
}
