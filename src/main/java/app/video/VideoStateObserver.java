/*
 * LiveData observer for the video screen whose mode picks the reaction. Mode 0 marks every video
 * visible in both lesson lists and redraws them; any other mode reloads the screen when a user
 * value arrives.
 */
package app.video;

import androidx.lifecycle.Observer;

import app.course.ui.LessonAdapter;
import app.logging.LogUtils;
import logs.LogBuffer;
import app.privacy.dialog.PolicyDialog;

import com.garlavio.data.CourseVideo;
import com.garlavio.data.User;
import com.garlavio.video.pages.VideoActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class VideoStateObserver implements Observer {
    public final VideoActivity activity;
    public final int _mode;

    public VideoStateObserver(VideoActivity videoActivity, int i) {
        this._mode = i;
        this.activity = videoActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        VideoActivity videoActivity = this.activity;
        switch (this._mode) {
            case 0:
                Unit unit = (Unit) obj;
                Intrinsics.checkNotNullParameter(videoActivity, "this$0");
                PolicyDialog policyDialog = videoActivity.activeDialog;
                // The lesson list inside a stored dialog is refreshed too, so it matches the
                // course panel; without a dialog, only the panel list changes.
                if (policyDialog != null) {
                    LessonAdapter lessonAdapter = (LessonAdapter) policyDialog.viewBinding;
                    for (CourseVideo courseVideo : (ArrayList<CourseVideo>) (ArrayList) lessonAdapter.items) {
                        courseVideo.setVideoVisible(true);
                    }
                    // A full data-set change is signalled because every row may have changed.
                    lessonAdapter.notifyDataSetChanged();
                }
                LessonAdapter lessonAdapter2 = videoActivity.courseAdapter.adapter;
                // A null adapter is skipped.
                if (lessonAdapter2 != null) {
                    for (CourseVideo courseVideo2 : (ArrayList<CourseVideo>) (ArrayList) lessonAdapter2.items) {
                        courseVideo2.setVideoVisible(true);
                    }
                    lessonAdapter2.notifyDataSetChanged();
                }
                return;
            default:
                User user = (User) obj;
                Intrinsics.checkNotNullParameter(videoActivity, "this$0");
                ArrayList loggers = LogBuffer.loggers;
                LogUtils.debug("signin");
                // The user object itself is not used; its arrival triggers a reload with the fixed
                // arguments true and false.
                videoActivity.reload(true, false);
                return;
        }
    }
}
