package app.player;

import android.app.Activity;
import android.content.Intent;

import com.garlavio.eltezo.ElteZoStandardView;
import com.garlavio.video.pages.VideoFullScreenActivity;

import playback.PlayerHolder;

/**
 * Plays a video of the post editor full screen: the player is handed to VideoFullScreenActivity
 * through PlayerHolder (the page takes over the shared player when it gets no path). playerView is
 * the editor's own player for a video that no list has cached.
 */
public final class FullScreenPlayer {
    public static final FullScreenPlayer INSTANCE = new FullScreenPlayer();

    public ElteZoStandardView playerView;

    private FullScreenPlayer() {
    }

    /** onClose is the dialog action of the caller; the full-screen page closes itself. */
    public void show(Activity activity, ElteZoStandardView player, Object onClose) {
        PlayerHolder.INSTANCE.player = player;
        activity.startActivity(new Intent(activity, VideoFullScreenActivity.class));
    }
}
