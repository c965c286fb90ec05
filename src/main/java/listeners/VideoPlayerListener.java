package listeners;

import com.garlavio.eltezo.ElteZoStandardView;
import com.garlavio.video.pages.VideoFullScreenActivity;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.video.VideoSize;

import android.view.View;

/**
 * Listener a page adds to its player. Kind 1 (VideoFullScreenActivity): when the page could not
 * tell the video's shape beforehand (sizeResolved false, surface hidden, portrait assumed), the
 * first size the player reports decides it: a video wider than high turns the page to landscape,
 * and the surface shows.
 */
public final class VideoPlayerListener implements Player.Listener {
    public final Object host;
    public final int kind;

    public VideoPlayerListener(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        if (kind != 1 || videoSize.width <= 0 || videoSize.height <= 0) {
            return;
        }
        VideoFullScreenActivity activity = (VideoFullScreenActivity) host;
        if (activity.sizeResolved) {
            return;
        }
        activity.sizeResolved = true;
        boolean landscape = videoSize.width > videoSize.height;
        ElteZoStandardView videoView = activity.getPlayerView();
        if (videoView != null) {
            videoView.setVideoIsLandscape(landscape);
            videoView.getBinding().player.setVisibility(View.VISIBLE);
        }
        activity.setRequestedOrientation(landscape ? 0 : 1);
    }
}
