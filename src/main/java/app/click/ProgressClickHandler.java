/*
 * Handles callbacks from the progress screen for a ProgressFragment, with the kind fixed at
 * construction selecting the handling. Kind 0 takes a Boolean and reloads progress when it is
 * false. Any other kind takes a clicked CourseVideo, either opens it or asks for an invitation
 * code, and then logs a lesson-click analytics event in both cases.
 */
package app.click;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.garlavio.data.CourseVideo;
import com.garlavio.invite.pages.VerifyInvitationCodeActivity;
import com.garlavio.video.pages.VideoActivity;

import app.analytics.EventParamCollector;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.launcher.IntentLauncher;

public final class ProgressClickHandler extends Lambda implements Function1 {
    public final ProgressFragment fragment;

    public final int $kind;

    public ProgressClickHandler(ProgressFragment progressFragment, int kind) {
        super(1);
        $kind = kind;
        this.fragment = progressFragment;

    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit;
        switch ($kind) {
            case 0:
                // A true value leaves the list as it is; the cast fails if the argument is not a
                // Boolean.
                if (!((Boolean) obj).booleanValue())
                    fragment.loadProgress();
                unit = Unit.INSTANCE;
                break;
            default:
                CourseVideo video = (CourseVideo) obj;
                Intrinsics.checkNotNullParameter(video, "data");
                // Visible videos start playback directly. Other videos go through the fragment's
                // verification launcher, which carries the lesson title.
                if (video.getVideoVisible()) {
                    int i = VideoActivity.defaultValue;
                    FragmentActivity activity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                    IntentLauncher.startVideo(activity, video, "progress_frontpage");
                } else {
                    fragment.verifyCodeLauncher.launch((new Intent(fragment.getContext(), VerifyInvitationCodeActivity.class))
                            .putExtra("entrance_name", "progress_frontpage")
                            .putExtra("lesson_name", video.getVideoTitle()));
                }
                // The event is logged on both paths, after the launch. A null title, instrument
                // name or lesson type becomes an empty string, so every key is present.
                Bundle bundle = new Bundle();
                String videoTitle = video.getVideoTitle();
                if (videoTitle == null) {
                    videoTitle = "";
                }
                bundle.putString("lesson_name", videoTitle);
                bundle.putString("lesson_value", video.getVideoIsFree() ? "Free" : "Not free");
                String instrumentName = video.getInstrumentName();
                if (instrumentName == null)
                    instrumentName = "";
                bundle.putString("lesson_instrument", instrumentName);
                String lessonType = video.getLessonType();
                if (lessonType == null) {
                    lessonType = "";
                }
                bundle.putString("lesson_level", lessonType);
                // The instrument name and lesson type read above are filled in on each video by
                // ProgressResultCallback when progress loads.
                bundle.putInt("lesson_progress", video.getVideoProcessPercentage());
                EventParamCollector.logEvent(bundle, "Course_lesson_click");
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
