/*
 * Reacts to a tap on a course lesson on the course home page, with the branch chosen by kind. Kind
 * 0 logs a Course_lesson_click analytics event with the lesson's fields, then opens sign-in, the
 * video player or invitation-code verification. Any other kind skips analytics and opens either
 * sign-in or the verification page under a different entrance name. In both branches a user who is
 * not logged in goes to sign-in first.
 */
package app.click;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Intent;
import android.os.Bundle;

import app.analytics.EventParamCollector;
import app.common2.UserSession;
import app.launcher.IntentLauncher;
import app.logging.SignInNavigator;

import com.garlavio.data.CourseVideo;
import com.garlavio.invite.pages.VerifyInvitationCodeActivity;
import com.garlavio.study.pages.CourseHomeActivity;
import com.garlavio.user.pages.SignInActivity;
import com.garlavio.video.pages.VideoActivity;

public final class CourseVideoClickHandler extends Lambda implements Function1 {
    /**
     * Selects the branch in invoke: 0 for the tracked lesson tap, and every other value for the
     * unlock path without analytics.
     */
    public final int kind;
    public final CourseHomeActivity activity;

    public CourseVideoClickHandler(CourseHomeActivity courseHomeActivity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = courseHomeActivity;
    }

    @Override
    public final Object invoke(Object receiver) {
        Unit unit = Unit.INSTANCE;
        CourseHomeActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                CourseVideo courseVideo = (CourseVideo) receiver;
                Intrinsics.checkNotNullParameter(courseVideo, "data");
                Bundle bundle = new Bundle();
                String videoTitle = courseVideo.getVideoTitle();
                // A null title or instrument becomes an empty string, so each analytics key is
                // present even when the video lacks that field.
                String str = "";
                if (videoTitle == null) {
                    videoTitle = str;
                }
                bundle.putString("lesson_name", videoTitle);
                // lesson_value is the text "Free" or "Not free", taken from the video's free flag.
                if (courseVideo.getVideoIsFree()) {
                    str = "Free";
                } else {
                    str = "Not free";
                }
                bundle.putString("lesson_value", str);
                String instrumentName = courseVideo.getInstrumentName();
                String str2 = "";
                if (instrumentName != null) {
                    str2 = instrumentName;
                }
                bundle.putString("lesson_instrument", str2);
                String lessonType = courseVideo.getLessonType();
                bundle.putString("lesson_level", lessonType != null ? lessonType : "");
                bundle.putInt("lesson_progress", courseVideo.getVideoProcessPercentage());
                EventParamCollector.logEvent(bundle, "Course_lesson_click");
                // Sign-in is checked first, so only a logged-in user reaches the visibility check.
                // A visible video opens the player with the coursepage source. A hidden one starts
                // verification through the activity's launcher, passing the raw title, which may
                // be null here although the analytics used an empty string.
                if (!UserSession.isLoggedIn()) {
                    int id = SignInActivity.DEFAULT_INT;
                    SignInNavigator.startSignIn(activity, "coursepage", false, 2);
                } else if (courseVideo.getVideoVisible()) {
                    int id = VideoActivity.ID;
                    IntentLauncher.startVideo(activity, courseVideo, "coursepage");
                } else {
                    activity.launcher.launch(new Intent(activity, VerifyInvitationCodeActivity.class).putExtra("entrance_name", "lessonentrance").putExtra("lesson_name", courseVideo.getVideoTitle()));
                }
                return unit;
            }
            default: {
                CourseVideo courseVideo2 = (CourseVideo) receiver;
                Intrinsics.checkNotNullParameter(courseVideo2, "data");
                if (!UserSession.isLoggedIn()) {
                    int id = SignInActivity.DEFAULT_INT;
                    SignInNavigator.startSignIn(activity, "coursepage", false, 2);
                } else {
                    // Opens verification with the unlockingguide entrance whatever the video's
                    // visibility or free flag.
                    activity.launcher.launch(new Intent(activity, VerifyInvitationCodeActivity.class).putExtra("entrance_name", "unlockingguide").putExtra("lesson_name", courseVideo2.getVideoTitle()));
                }
                return unit;
            }
        }
    }
}
