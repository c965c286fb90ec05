/*
 * Playback-completion listener that clears TunerActivity.hasStarted; TunerPitchAction kind 0 drops
 * pitch readings while that flag is true.
 */
package tuner.listeners;

import android.media.MediaPlayer;

import com.garlavio.tuner.pages.TunerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TunerCompletionListener implements MediaPlayer.OnCompletionListener {
    public final TunerActivity activity;

    public TunerCompletionListener(TunerActivity tunerActivity) {
        this.activity = tunerActivity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        TunerActivity tunerActivity = this.activity;
        // Rejects a null activity before the flag is written.
        Intrinsics.checkNotNullParameter(tunerActivity, "this$0");
        tunerActivity.hasStarted = false;
    }
}
