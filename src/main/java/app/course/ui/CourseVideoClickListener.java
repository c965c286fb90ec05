/*
 * Handles clicks on lesson rows for a LessonAdapter, choosing by kind. Kind 0 passes the
 * CourseVideo found in the clicked view's tag to the adapter's secondary handler. Every other kind
 * first requires a signed-in user: with none, it starts sign-in from the adapter's context;
 * otherwise it passes the tagged video to the adapter's source handler. Each path ends by
 * reporting the click to Sensors Data auto-tracking.
 */
package app.course.ui;

import app.click.CourseVideoClickHandler;

import app.logging.SignInNavigator;

import app.common2.UserSession;

import android.view.View;

import com.garlavio.data.CourseVideo;
import com.garlavio.study.pages.CourseHomeActivity;
import com.garlavio.user.pages.SignInActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class CourseVideoClickListener implements View.OnClickListener {
    public final int kind;
    public final LessonAdapter owner;

    public CourseVideoClickListener(LessonAdapter lessonAdapter, int i) {
        this.kind = i;
        this.owner = lessonAdapter;
    }

    @Override
    public final void onClick(View view) {
        LessonAdapter lessonAdapter = this.owner;
        switch (this.kind) {
            case 0:
                Object tag = view.getTag();
                // A tag that is missing or is not a CourseVideo does nothing here except the
                // tracking call.
                CourseVideo courseVideo = tag instanceof CourseVideo ? (CourseVideo) tag : null;
                if (courseVideo != null) {
                    ((CourseVideoClickHandler) lessonAdapter.secondary).invoke(courseVideo);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                if (!UserSession.isLoggedIn()) {
                    int requestCode = SignInActivity.DEFAULT_INT;
                    // The adapter's context must be a CourseHomeActivity or this cast throws. The
                    // video is not forwarded, so after signing in the user has to click again.
                    SignInNavigator.startSignIn((CourseHomeActivity) lessonAdapter.context, null, false, 6);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                Object tag2 = view.getTag();
                CourseVideo courseVideo2 = tag2 instanceof CourseVideo ? (CourseVideo) tag2 : null;
                if (courseVideo2 != null) {
                    ((CourseVideoClickHandler) lessonAdapter.source).invoke(courseVideo2);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
