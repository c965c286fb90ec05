/*
 * Sets up the cover-select activity's MediaPlayer on its own thread. It points the player at the
 * activity's video path, sends output to the activity's surface, selects the music stream,
 * installs a prepared listener and then calls the blocking prepare(). The player field is read
 * again before every step, so a null player skips that step instead of failing. Any exception is
 * logged instead of escaping the thread, including the UninitializedPropertyAccessException thrown
 * for an unset path.
 */
package app.video;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import com.garlavio.video.pages.CoverSelectActivity;

import java.util.ArrayList;

import logs.LogBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class CoverPreviewThread extends Thread {
    public final CoverSelectActivity activity;
    /**
     * Used only as the Context that resolves the video Uri in setDataSource.
     */
    public final CoverSelectActivity context;

    public CoverPreviewThread(CoverSelectActivity coverSelectActivity, CoverSelectActivity context) {
        this.activity = coverSelectActivity;
        this.context = context;
    }

    @Override
    public final void run() {
        CoverSelectActivity coverSelectActivity = this.activity;
        try {
            MediaPlayer mediaPlayer = coverSelectActivity.mediaPlayer;
            if (mediaPlayer != null) {
                String videoPath = coverSelectActivity.path;
                if (videoPath == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("path");
                    throw null;
                }
                mediaPlayer.setDataSource(this.context, Uri.parse(videoPath));
            }
            MediaPlayer msg4 = coverSelectActivity.mediaPlayer;
            if (msg4 != null) {
                msg4.setSurface(coverSelectActivity.surface);
            }
            MediaPlayer msg0 = coverSelectActivity.mediaPlayer;
            if (msg0 != null) {
                msg0.setAudioStreamType(AudioManager.STREAM_MUSIC);
            }
            MediaPlayer msg1 = coverSelectActivity.mediaPlayer;
            if (msg1 != null) {
                // The listener is installed before prepare() so it is already in place when
                // preparation finishes.
                msg1.setOnPreparedListener(new CoverPreparedListener(coverSelectActivity));
            }
            MediaPlayer msg2 = coverSelectActivity.mediaPlayer;
            if (msg2 != null) {
                msg2.prepare();
            }
        } catch (Exception msg3) {
            // reading the static field makes sure the logger class is initialised
            ArrayList loggers = LogBuffer.loggers;
            LogBuffer.logger.error(msg3);
        }
    }
}
