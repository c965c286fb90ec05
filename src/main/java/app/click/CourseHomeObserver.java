/*
 * Reacts to LiveData changes for a CourseHomeActivity, with the kind fixed at construction
 * choosing the reaction. Kind 0 takes a CourseVideo and copies its progress onto the matching item
 * in the lesson adapter, refreshing only that row. Any other kind ignores the value and reloads
 * the course with false.
 */
package app.click;

import androidx.lifecycle.Observer;

import com.garlavio.data.CourseVideo;
import com.garlavio.study.pages.CourseHomeActivity;

import java.util.ArrayList;
import java.util.Iterator;

import app.course.ui.LessonAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class CourseHomeObserver implements Observer<Object> {
    public final CourseHomeActivity activity;

    public final int $kind;

    public CourseHomeObserver(CourseHomeActivity courseHomeActivity, int kind) {
        $kind = kind;
        this.activity = courseHomeActivity;

    }

    @Override
    public final void onChanged(Object obj) {
        switch ($kind) {
            case 0: {
                CourseVideo courseVideo = (CourseVideo) obj;
                int i = CourseHomeActivity.defaultValue;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                LessonAdapter lessonAdapter = this.activity.adapter;
                if (lessonAdapter != null) {
                    // A null video is ignored, but the adapter must already be set, or the
                    // uninitialized-property error below is thrown.
                    if (null != courseVideo) {
                        ArrayList items = (ArrayList) lessonAdapter.items;
                        // Find the listed video with the same id and update its progress.
                        Iterator iterator = items.iterator();
                        CourseVideo match;
                        // Stops at the first item whose video id equals the incoming one,
                        // comparing ids null-safely. If none matches, the method returns with
                        // nothing changed.
                        do {
                            if (!iterator.hasNext()) {
                                return;
                            }
                            match = (CourseVideo) iterator.next();
                        } while (!Intrinsics.areEqual(courseVideo.getVideoId(), match.getVideoId()));
                        match.setVideoProcessPercentage(courseVideo.getVideoProcessPercentage());
                        // Passes the row's index, found again with indexOf on the same list,
                        // together with the "progress" tag.
                        lessonAdapter.refreshItem(items.indexOf(match), "progress");
                    }
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            }
            default: {
                int i = CourseHomeActivity.defaultValue;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.loadCourse(false);
                return;
            }
        }
    }
}
