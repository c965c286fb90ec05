/*
 * Applies live values to a metronome screen, with mode choosing what the incoming value means.
 * Mode 0 treats it as a Float volume passed to the audio engine, mode 1 as a Boolean stored as the
 * vibration flag, and any other mode as an asset folder from which three click samples are loaded.
 * In modes 0 and 1 a null value fails the not-null check and throws.
 */
package app.metronome;

import app.logging.LogUtils;

import androidx.lifecycle.Observer;

import com.garlavio.metronome.pages.MetronomeActivity;
import com.quarolio.nativelib.metronome.IMetronomeEngine;

import java.util.ArrayList;

import logs.LogBuffer;
import kotlin.jvm.internal.Intrinsics;

public final class MetronomeLiveObserver implements Observer {

    public final int mode;
    public final MetronomeActivity activity;

    public MetronomeLiveObserver(MetronomeActivity metronomeActivity, int mode) {
        this.mode = mode;
        this.activity = metronomeActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        MetronomeActivity this$0 = this.activity;
        switch (this.mode) {
            case 0:
                Float volume = (Float) obj;
                int volumeMarker = MetronomeActivity.INITIAL_BEAT;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ArrayList entries = LogBuffer.entries;
                LogUtils.d("Volume:" + volume);
                IMetronomeEngine engine = this$0.getEngine();
                // A null volume throws here, so the engine is never called without a value.
                Intrinsics.checkNotNull(volume);
                engine.setVolume(volume.floatValue());
                return;
            case 1:
                Boolean shock = (Boolean) obj;
                int shockMarker = MetronomeActivity.INITIAL_BEAT;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNull(shock);
                // Only records the flag on the activity; nothing is sent to the engine in this
                // branch.
                this$0.isShockEnabled = shock.booleanValue();
                return;
            default:
                String soundPath = (String) obj;
                int soundMarker = MetronomeActivity.INITIAL_BEAT;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // the sound folder holds the three click samples 1.wav, 2.wav and 3.wav
                this$0.getEngine().loadWavFromAsset(this$0, soundPath + "/1.wav", soundPath + "/2.wav", soundPath + "/3.wav");
                return;
        }
    }
}
