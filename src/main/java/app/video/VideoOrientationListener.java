/*
 * Turns device tilt reported by the orientation sensor into a requested screen orientation for the
 * video activity, but only while its auto-rotate flag is set. Upright angles request portrait and
 * resize the player to the container height. Angles 225 to 315 request landscape and 45 to 135
 * request reverse landscape, while 136 to 224 and the unknown value -1 change nothing. The
 * activity's pending state blocks one kind of request and is reset to 0 whenever a request is
 * applied.
 */
package app.video;

import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.binding.ActivityVideoBinding;
import app.logging.LogUtils;
import logs.LogBuffer;

import com.garlavio.video.pages.VideoActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class VideoOrientationListener extends OrientationEventListener {
    public final VideoActivity activity;

    public VideoOrientationListener(VideoActivity videoActivity) {
        super(videoActivity);
        Intrinsics.checkNotNullParameter(videoActivity, "activity");
        this.activity = videoActivity;
    }

    @Override // android.view.OrientationEventListener
    public final void onOrientationChanged(int angle) {
        VideoActivity videoActivity = this.activity;
        if (!videoActivity.autoRotateEnabled) {
            return;
        }
        ArrayList loggers = LogBuffer.loggers;
        LogUtils.debug("rotation = " + angle + "-----clickOrientationType:" + videoActivity.pendingState);
        // device held upright
        if (angle >= 0 && angle < 45 || angle >= 316) {
            if (videoActivity.pendingState == 1) {
                return;
            }
            videoActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            videoActivity.pendingState = 0;
            ViewGroup.LayoutParams layoutParams = videoActivity.getPlayerView().getLayoutParams();
            ActivityVideoBinding activityVideoBinding = videoActivity.binding;
            if (activityVideoBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // In portrait the player is sized to the current height of the binding's player container.
            layoutParams.height = activityVideoBinding.playerContainer.getHeight();
            videoActivity.getPlayerView().setLayoutParams(layoutParams);
        }
        if (225 <= angle && angle < 316) {
            // State 2 blocks both landscape ranges, so under state 2 an angle of 270 is ignored
            // until the device turns upright and the portrait request clears the state.
            if (videoActivity.pendingState == 2) {
                return;
            }
            videoActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            videoActivity.pendingState = 0;
        }
        if (45 <= angle && angle < 136) {
            if (videoActivity.pendingState == 2) {
                return;
            }
            videoActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            videoActivity.pendingState = 0;
        }
    }
}
