/*
 * Click handler shared by the video screen's controls, with the label choosing the action. The
 * actions are: open the tuner for the current lesson, show the lesson list in landscape, advance
 * to the next video, replay from the start, run the activity's action button, hide or show the
 * detail panel, or trigger the back button. Current-video data comes from the view model's
 * progress LiveData and the course list from its loading LiveData, each read at the point of use.
 * Every branch ends by reporting the click to the Sensors Data auto-track helper.
 */
package app.video;


import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import app.analytics.EventParamCollector;
import app.binding.ActivityVideoBinding;
import app.privacy.dialog.PolicyDialog;

import com.garlavio.data.Course;
import com.garlavio.data.CourseVideo;
import com.garlavio.data.VideoDetail;
import com.garlavio.eltezo.ElteZoView;
import com.google.android.exoplayer2.ExoPlayer;
import com.garlavio.tuner.pages.TunerActivity;
import com.garlavio.video.pages.VideoActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

public final class VideoClickListener implements View.OnClickListener {
    public final VideoActivity activity;
    /**
     * Selects the action in onClick; values 0 to 6 have their own cases and any other value clicks
     * the back button.
     */
    public final int label;

    public VideoClickListener(VideoActivity videoActivity, int i) {
        this.label = i;
        this.activity = videoActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        VideoActivity videoActivity = this.activity;
        switch (this.label) {
            case 0:
                Intrinsics.checkNotNullParameter(videoActivity, "this$0");
                VideoDetail videoDetail = videoActivity.getViewModel().progressLiveData.getValue();
                // With no video detail loaded yet, both the instrument code and the lesson title
                // are null, and the extras are still sent as null.
                String instrumentCode = videoDetail != null ? videoDetail.getInstrumentCode() : null;
                VideoDetail videoDetail2 = videoActivity.getViewModel().progressLiveData.getValue();
                CourseVideo videoInfo;
                String courseName = (videoDetail2 == null || (videoInfo = videoDetail2.getVideoInfo()) == null) ? null : videoInfo.getVideoTitle();
                // Starts the portrait variant of the tuner screen, tagged as entered from the
                // course page.
                Intent intent = new Intent(videoActivity, (Class<?>) TunerActivity.TunerActivityPortrait.class);
                intent.putExtra("entrance_name", "coursepage");
                // This button always sends the course name extra as null.
                intent.putExtra("course_name", (String) null);
                intent.putExtra("lesson_name", courseName);
                intent.putExtra("instrument_code", instrumentCode);
                videoActivity.startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(it);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(videoActivity, "this$0");
                // The lesson list opens only in landscape; in portrait the click is only tracked.
                if (videoActivity.isLandscape()) {
                    LiveData liveData = videoActivity.getViewModel().loadingLiveData;
                    Course course;
                    List<CourseVideo> list3 = (liveData == null || (course = (Course) liveData.getValue()) == null) ? null : course.getList();
                    // A list that fails Kotlin's mutable-list check is treated as absent, so the
                    // dialog does not open.
                    if (!TypeIntrinsics.isMutableList(list3)) {
                        list3 = null;
                    }
                    if (list3 != null && !list3.isEmpty()) {
                        // Mode 5 handles picking a lesson and mode 6 the invitation-or-sign-in
                        // path. The dialog is stored as the active dialog so the mode-6 callback
                        // and the state observer can reach it.
                        PolicyDialog policyDialog = new PolicyDialog(videoActivity, list3, new VideoActivityCallback(videoActivity, 5), new VideoActivityCallback(videoActivity, 6));
                        videoActivity.activeDialog = policyDialog;
                        policyDialog.show();
                        // The analytics event records the lesson name and the screen mode for this
                        // list opening.
                        Bundle bundle = new Bundle();
                        VideoDetail videoDetail3 = videoActivity.getViewModel().progressLiveData.getValue();
                        CourseVideo videoInfo2;
                        String courseName2 = (videoDetail3 == null || (videoInfo2 = videoDetail3.getVideoInfo()) == null) ? null : videoInfo2.getVideoTitle();
                        // An unknown lesson title is logged as an empty string rather than null.
                        bundle.putString("lesson_name", courseName2 == null ? "" : courseName2);
                        bundle.putString("screen_mode", "landscape");
                        EventParamCollector.logEvent(bundle, "Course_lesson_list_click");
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(videoActivity, "this$0");
                // With no course or an empty list there is nothing to advance to, and the click is
                // only tracked.
                Course course4 = videoActivity.getViewModel().loadingLiveData.getValue();
                Collection list4 = course4 != null ? course4.getList() : null;
                if (list4 != null && !list4.isEmpty()) {
                    Course course2 = videoActivity.getViewModel().loadingLiveData.getValue();
                    if (course2 != null) {
                        Iterable list5 = course2.getList();
                        if (list5 != null) {
                            Iterator it2 = list5.iterator();
                            // find the current video and move on to the one after it
                            while (it2.hasNext()) {
                                CourseVideo courseVideo2 = (CourseVideo) it2.next();
                                // Each entry's id is compared with the id of the video in the
                                // current progress detail.
                                String videoId = courseVideo2.getVideoId();
                                VideoDetail videoDetail4 = videoActivity.getViewModel().progressLiveData.getValue();
                                CourseVideo videoInfo3;
                                String currentVideoId = (videoDetail4 == null || (videoInfo3 = videoDetail4.getVideoInfo()) == null) ? null : videoInfo3.getVideoId();
                                // Intrinsics.areEqual treats two nulls as equal, so when there is
                                // no current video id, the first entry without an id matches.
                                if (Intrinsics.areEqual(videoId, currentVideoId)) {
                                    Course course5 = videoActivity.getViewModel().loadingLiveData.getValue();
                                    List<CourseVideo> list6 = course5 != null ? course5.getList() : null;
                                    Intrinsics.checkNotNull(list6);
                                    // Worked case: with three videos and the current one at index
                                    // 1, indexOf gives 1, which is not size - 1 = 2, so index 2 is
                                    // selected; at index 2 nothing is selected.
                                    int indexOf2 = list6.indexOf(courseVideo2);
                                    Course course6 = videoActivity.getViewModel().loadingLiveData.getValue();
                                    List<CourseVideo> list7 = course6 != null ? course6.getList() : null;
                                    Intrinsics.checkNotNull(list7);
                                    if (indexOf2 != list7.size() - 1) {
                                        Course course7 = videoActivity.getViewModel().loadingLiveData.getValue();
                                        List<CourseVideo> list8 = course7 != null ? course7.getList() : null;
                                        Intrinsics.checkNotNull(list8);
                                        videoActivity.selectVideo(list8.get(indexOf2 + 1), true);
                                    }
                                    // The loop stops at the first match whether or not a next
                                    // video exists; with no match the click is only tracked.
                                    break;
                                }
                            }
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it);
                return;
            case 3:
                // The finish controls are hidden first, and then playback restarts.
                Intrinsics.checkNotNullParameter(videoActivity, "this$0");
                ((LinearLayout) videoActivity.binding.finishControl).setVisibility(View.GONE);
                ElteZoView elteZoView = videoActivity.getPlayerView().getBinding().player;
                // The player comes from the player view's binding, and the seek targets the
                // current item index, so only the position changes.
                ExoPlayer player = elteZoView.getPlayer();
                // seek back to the start of the current item and play again
                player.seekTo(player.getCurrentMediaItemIndex(), 0L);
                elteZoView.play();
                SensorsDataAutoTrackHelper.trackViewOnClick(it);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(videoActivity, "this$0");
                videoActivity.onActionClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(it);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(videoActivity, "this$0");
                ActivityVideoBinding activityVideoBinding = videoActivity.binding;
                if (activityVideoBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The detail panel is only hidden when it is currently shown.
                if (activityVideoBinding.courseDetail.container.getVisibility() == View.VISIBLE) {
                    videoActivity.setDetailVisible(false);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(videoActivity, "this$0");
                // Showing needs no visibility check, unlike hiding above.
                videoActivity.setDetailVisible(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(it);
                return;
            default:
                Intrinsics.checkNotNullParameter(videoActivity, "this$0");
                ActivityVideoBinding activityVideoBinding2 = videoActivity.binding;
                if (activityVideoBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // A programmatic click on the back button runs whatever handler that button has,
                // so both controls behave the same.
                activityVideoBinding2.backButton.performClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(it);
                return;
        }
    }
}
