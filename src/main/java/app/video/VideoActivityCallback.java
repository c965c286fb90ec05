/*
 * Single-argument callbacks for the video screen, with the mode choosing which result they handle:
 * sign-in prompts, completion flags, course results, video details, elapsed time and lesson picks.
 * Mode 3 fills the detail panel from a loaded video. When that video names a course, it also
 * starts a coroutine that loads the course's videos and reports back through a new mode-2
 * callback, so a video load chains into a course load. Cases that touch the binding throw
 * UninitializedPropertyAccessException if it is not yet set.
 */
package app.video;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;

import app.common2.UserSession;
import app.logging.SignInNavigator;
import app.util.FragmentViewModelUtils;
import utils.ToastUtils;
import app.video.coroutines.CourseVideosLoader;

import com.garlavio.data.CourseDetail;
import com.garlavio.data.CourseVideo;
import com.garlavio.data.CourseVideosResult;
import com.garlavio.data.VideoDetail;
import com.garlavio.invite.pages.VerifyInvitationCodeActivity;
import com.garlavio.user.pages.SignInActivity;
import com.garlavio.video.pages.VideoActivity;
import com.garlavio.video.view.VideoMenusLayout;
import com.garlavio.video.viewmodels.VideoViewModel;
import app.binding.ActivityVideoBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class VideoActivityCallback extends Lambda implements Function1 {
    /**
     * Selects the branch in invoke: 0 to 5 have their own cases, and any other value runs the
     * invitation-or-sign-in branch.
     */
    public final int _mode;
    public final VideoActivity activity;

    public VideoActivityCallback(VideoActivity videoActivity, int i) {
        super(1);
        this._mode = i;
        this.activity = videoActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Stays null when a successful result carries no course data, so the title text is then
        // set to null.
        String str = null;
        // Every case returns Unit, since a Kotlin Function1 must return a value.
        Unit unit = Unit.INSTANCE;
        VideoActivity videoActivity = this.activity;
        switch (this._mode) {
            case 0:
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNull(bool);
                // Only true opens sign-in; false is ignored, and a null value throws from the
                // check above.
                if (bool.booleanValue()) {
                    SignInNavigator.startSignIn(videoActivity, null, false, 6);
                }
                return unit;
            case 1:
                Boolean bool2 = (Boolean) obj;
                ActivityVideoBinding activityVideoBinding = videoActivity.binding;
                if (activityVideoBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                VideoMenusLayout videoMenusLayout = activityVideoBinding.menuHolder.menus;
                Intrinsics.checkNotNull(bool2);
                // The same flag goes to both menu layouts, the one in the menu holder and the one
                // inside the course detail panel, so both show the same state.
                videoMenusLayout.setComplete(bool2);
                ActivityVideoBinding activityVideoBinding2 = videoActivity.binding;
                if (activityVideoBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityVideoBinding2.courseDetail.menuHolder.menus.setComplete(bool2);
                return unit;
            case 2:
                CourseVideosResult courseVideosResult = (CourseVideosResult) obj;
                // A null result throws here, before any UI is touched.
                Intrinsics.checkNotNullParameter(courseVideosResult, "it");
                if (courseVideosResult.isSucceed()) {
                    ActivityVideoBinding activityVideoBinding3 = videoActivity.binding;
                    if (activityVideoBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    CourseDetail courseDetail = courseVideosResult.getData();
                    if (courseDetail != null) {
                        str = courseDetail.getCourseTitle();
                    }
                    activityVideoBinding3.courseTitle.setText(str);
                    VideoCourseFragment videoCourseFragment = videoActivity.courseAdapter;
                    // A fragment that is not added, or is detached, is not bound, so a result
                    // arriving after it has left does nothing to it.
                    if (videoCourseFragment.isAdded() && !videoCourseFragment.isDetached()) {
                        videoCourseFragment.bindCourse(courseVideosResult.getData());
                    }
                } else {
                    ToastUtils.showToast(videoActivity, courseVideosResult.msgForUi());
                    // On failure, after the toast, the course already held by the view model is
                    // bound again if there is one.
                    if (videoActivity.getViewModel().loadingLiveData.getValue() != null) {
                        VideoCourseFragment videoCourseFragment2 = videoActivity.courseAdapter;
                        if (videoCourseFragment2.isAdded() && !videoCourseFragment2.isDetached()) {
                            videoCourseFragment2.bindCourse(videoActivity.getViewModel().loadingLiveData.getValue());
                        }
                    }
                }
                return unit;
            case 3:
                VideoDetail videoDetail = (VideoDetail) obj;
                // The loading indicator is hidden even when the detail is null, so a failed load
                // does not leave it visible.
                videoActivity.getPlayerView().getBinding().loadingView.setVisibility(View.GONE);
                if (videoDetail != null) {
                    ActivityVideoBinding activityVideoBinding4 = videoActivity.binding;
                    if (activityVideoBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Intro, mentor, lesson type and title are written in that order, each after
                    // checking the binding again.
                    activityVideoBinding4.courseDetail.introText.setText(videoDetail.getIntro());
                    ActivityVideoBinding activityVideoBinding5 = videoActivity.binding;
                    if (activityVideoBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityVideoBinding5.courseDetail.mentorText.setText(videoDetail.getVideoInfo().getMentorName());
                    ActivityVideoBinding activityVideoBinding6 = videoActivity.binding;
                    if (activityVideoBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityVideoBinding6.courseDetail.lessonTypeText.setText(videoDetail.getVideoInfo().getLessonType());
                    ActivityVideoBinding activityVideoBinding7 = videoActivity.binding;
                    if (activityVideoBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityVideoBinding7.courseDetail.titleText.setText(videoDetail.getVideoInfo().getVideoTitle());
                    // TextUtils.isEmpty treats a null id and a zero-length id alike, so both skip
                    // the course load.
                    if (!TextUtils.isEmpty(videoDetail.getCourseId())) {
                        VideoViewModel videoViewModel = videoActivity.getViewModel();
                        String courseId = videoDetail.getCourseId();
                        Intrinsics.checkNotNull(courseId);
                        // Mode 2 handles the loaded course result by updating the title and the
                        // course list.
                        VideoActivityCallback courseCallback = new VideoActivityCallback(videoActivity, 2);
                        // load the course's video list in the view model's scope
                        BuildersKt.launch(ViewModelKt.getViewModelScope(videoViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CourseVideosLoader(courseId, videoViewModel, courseCallback, null));
                    }
                }
                return unit;
            case 4:
                Long l = (Long) obj;
                ActivityVideoBinding activityVideoBinding8 = videoActivity.binding;
                if (activityVideoBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView = activityVideoBinding8.courseDetail.timeText;
                Intrinsics.checkNotNull(l);
                // The elapsed value goes through the shared time formatter; a null value throws at
                // the check above.
                textView.setText(FragmentViewModelUtils.formatTime(l.longValue()));
                return unit;
            case 5:
                CourseVideo courseVideo2 = (CourseVideo) obj;
                Intrinsics.checkNotNullParameter(courseVideo2, "data");
                // Passes false as selectVideo's second argument, unlike the next-video button,
                // which passes true.
                videoActivity.selectVideo(courseVideo2, false);
                return unit;
            default:
                CourseVideo courseVideo3 = (CourseVideo) obj;
                Intrinsics.checkNotNullParameter(courseVideo3, "data");
                // A showing dialog is cancelled and its reference cleared before navigating; a
                // dialog that exists but is not showing keeps its reference.
                Dialog dialog = videoActivity.activeDialog;
                if (dialog != null && dialog.isShowing()) {
                    Dialog dialog2 = videoActivity.activeDialog;
                    if (dialog2 != null) {
                        dialog2.cancel();
                    }
                    videoActivity.activeDialog = null;
                }
                // Logged-in users go to the invitation-code screen through the activity's result
                // launcher; everyone else is sent to sign-in.
                if (UserSession.isLoggedIn()) {
                    // The lesson name extra carries the picked video's title, not the title of the
                    // video now playing.
                    Intent putExtra = new Intent(videoActivity, (Class<?>) VerifyInvitationCodeActivity.class).putExtra("entrance_name", "lessonpage").putExtra("lesson_name", courseVideo3.getVideoTitle());
                    videoActivity.loginLauncher2.launch(putExtra);
                } else {
                    SignInNavigator.startSignIn(videoActivity, null, false, 6);
                }
                return unit;
        }
    }
}
