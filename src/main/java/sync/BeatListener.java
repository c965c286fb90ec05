package sync;

import app.dispatch3.CallbackRunner;

import com.garlavio.metronome.pages.MetronomeActivity;
import com.quarolio.nativelib.metronome.OnBeatListener;

import kotlin.jvm.internal.Ref;

/**
 * The metronome screen's beat listener (kind 11). The engine calls it for every note it plays,
 * off the main thread: the first note of each beat stores the beat in beatInfo, lights that beat's
 * dot on the main thread and vibrates when vibration is on.
 */
public final class BeatListener implements OnBeatListener {
    public final Ref.IntRef beatInfo;
    public final int kind;
    public final MetronomeActivity activity;

    public BeatListener(Ref.IntRef beatInfo, int kind, MetronomeActivity activity) {
        this.beatInfo = beatInfo;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onBeat(int beatIndex, int noteIndex, boolean accent) {
        if (noteIndex != 0) {
            return;
        }
        beatInfo.element = beatIndex;
        // a beat that arrives after a stop lights nothing
        Ref.BooleanRef running = new Ref.BooleanRef();
        running.element = activity.getEngine().isRunning();
        activity.runOnUiThread(new CallbackRunner(activity, beatIndex, beatInfo, running));
        activity.vibrate();
    }
}
