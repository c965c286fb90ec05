/*
 * Metronome-mode engine built on NativeEngine's state field. Its lifecycle methods move through
 * the same states as the other engines but without logging. Every setting method forwards to a
 * native call only when the state is not idle, and logs a warning otherwise. Settings can
 * therefore be applied any time after createEngine2 succeeds, running or not, and the native
 * return values are ignored.
 */
package com.quarolio.nativelib.engine;

import android.content.Context;
import android.util.Log;

import assets.AppContextHolder;

import com.quarolio.nativelib.metronome.IMetronomeEngine;
import com.quarolio.nativelib.metronome.OnBeatListener;

import java.io.IOException;

class MetronomeEngine extends NativeEngine implements IMetronomeEngine {
    public MetronomeEngine(Context context) {
        super(context);
    }

    /**
     * Goes from idle to created when nativeCreateEngine succeeds, else back to idle. Type 0 matches metronome mode
     * 0.
     */
    @Override
    public final void createEngine2() {
        if (state == 0) {
            state = 1;
            if (!nativeCreateEngine()) {
                state = 0;
                return;
            }
            nativeSetupIO(2);
            nativeSetupType(0);
            state = 2;
        }
    }

    @Override
    public final void destroyEngine2() {
        stop();
        // stop() first returns a running engine to created. From any state other than created,
        // nothing is released.
        if (state == 2) {
            nativeDestroyEngine();
            state = 0;
        }
    }

    @Override
    public final boolean start() {
        if (state == 2) {
            state = 3;
            // Native success moves the engine to running; failure sends it back to created.
            state = nativeStart() ? 4 : 2;
        }
        // Returns whether the engine is now running, so a call on an already running engine
        // returns true without any native call.
        return state == 4;
    }

    @Override
    public final boolean isRunning() {
        return state == 4;
    }

    @Override
    public final void stop() {
        if (state == 4) {
            state = 5;
            nativeStop();
            state = 2;
        }
    }

    @Override
    public final void restart() {
        // If the engine was not running, stop does nothing and this just starts it; from idle,
        // neither step acts.
        stop();
        start();
    }

    @Override
    public final void setBeatsPerMinute(int bpm) {
        // Zero or negative tempos are rejected with a warning. This check comes before the state
        // check, so the bpm warning is logged even when idle.
        if (bpm <= 0) {
            Log.w("MetronomeEngine", "bpm must be > 0");
        } else if (state != 0) {
            doSetBeatsPerMinute(bpm);
        } else {
            Log.w("MetronomeEngine", "setBeatsPerMinute() current state is IDLE");
        }
    }

    private native boolean doSetBeatsPerMinute(int bpm);

    @Override
    public final void setBeatsPerBar(int beatsPerBar) {
        if (beatsPerBar <= 0) {
            Log.w("MetronomeEngine", "bpb must be > 0");
        } else if (state != 0) {
            doSetBeatsPerBar(beatsPerBar);
        } else {
            Log.w("MetronomeEngine", "setBeatsPerBar() current state is IDLE");
        }
    }

    private native boolean doSetBeatsPerBar(int beatsPerBar);

    @Override
    public final void setOnBeatListener(OnBeatListener listener) {
        if (state != 0) {
            doRegisterListener(listener);
        } else {
            Log.w("MetronomeEngine", "setOnBeatListener() current state is IDLE");
        }
    }

    private native boolean doRegisterListener(OnBeatListener listener);

    @Override
    public final void mute(boolean mute) {
        if (state != 0) {
            doMute(mute);
        } else {
            Log.w("MetronomeEngine", "mute() current state is IDLE");
        }
    }

    private native boolean doMute(boolean mute);

    @Override
    public final boolean isMute() {
        // Reports false while idle without calling native code, because && skips doIsMute.
        return state != 0 && doIsMute();
    }

    private native boolean doIsMute();

    @Override
    public final void setVolume(float volume) {
        // Both bounds are inclusive: 0.0 and 1.0 are accepted and 1.01 throws. The range is
        // checked before the state, so a bad value throws even when idle.
        if (volume > 1 || volume < 0) {
            throw new RuntimeException("volume MUST BE 0.0 ~ 1.0");
        } else if (state != 0) {
            doSetVolume(volume);
        } else {
            Log.w("MetronomeEngine", "setVolume() current state is IDLE");
        }

    }

    private native boolean doSetVolume(float volume);

    @Override
    public final float getVolume() {
        // Returns 1.0 while idle instead of asking native code.
        return state != 0 ? doGetVolume() : 1f;
    }

    private native float doGetVolume();

    @Override
    public final void loadWavFromAsset(Context context, String firs, String additional, String accent) {
        try {
            // the asset reader does not declare IOException, so it is declared here for the catch below
            if (false) {
                throw (IOException) null;
            }
            // All three assets are read before any is loaded, so an IOException on any of them
            // loads none. Only IOException is caught; other exceptions propagate.
            loadWavFromBytes(
                    AppContextHolder.readAsset(context, firs),
                    AppContextHolder.readAsset(context, additional),
                    AppContextHolder.readAsset(context, accent)
            );
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void loadWavFromBytes(byte[] firs, byte[] additional, byte[] accent) {
        if (state != 0) {
            // Slots 0, 1 and 2 take the first, additional and accent samples in that order. The
            // arrays are passed as given, with no null or length check here.
            doLoadWavAsset(firs, 0);
            doLoadWavAsset(additional, 1);
            doLoadWavAsset(accent, 2);
        } else {
            Log.w("MetronomeEngine", "loadWavFromBytes() current state is IDLE");
        }

    }

    @Override
    public final void setNotePerBeat(boolean[] notePerBeat) {
        if (state != 0) {
            // The array goes to native code as is; its length is not checked against the beats per
            // bar.
            doSetNotePerBeat(notePerBeat);
        } else {
            Log.w("MetronomeEngine", "setNotePerBeat() current state is IDLE");
        }

    }

    private native boolean doSetNotePerBeat(boolean[] notePerBeat);

    private native boolean doLoadWavAsset(byte[] sourceData, int whichSample);
}
