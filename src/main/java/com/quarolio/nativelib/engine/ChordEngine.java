/*
 * Chord-mode engine that drives the lifecycle state inherited from NativeEngine through the native
 * calls. Create, start, stop and destroy each act only from their matching state and otherwise
 * just log it. Setup uses type 2, the same number EngineManager uses for chord mode.
 */
package com.quarolio.nativelib.engine;

import android.content.Context;
import android.util.Log;

import com.quarolio.nativelib.chord.IChordCallback;
import com.quarolio.nativelib.chord.IChordEngine;

class ChordEngine  extends  NativeEngine implements IChordEngine{
    public ChordEngine(Context activity) {
        super(activity);
    }
    @Override
    public final void createEngine2() {
        if (state == 0) {
            state = 1;
            // State 1 marks creation in progress. On failure the state returns to idle, so
            // createEngine2 can be tried again.
            boolean successCreated = nativeCreateEngine();
            if (successCreated) {
                nativeSetupIO(1);
                nativeSetupType(2);
                state = 2;
            } else {
                state = 0;
            }
        } else {
            Log.d("ChordEngine", "createEngine() state=" + stateName(state));
        }
    }

    @Override
    public final void destroyEngine2() {
        // Stopping first brings a running engine back to created, the only state from which native
        // destroy runs.
        stop();

        if (state == 2) {
            nativeDestroyEngine();
            state = 0;
        } else {
            Log.d("ChordEngine", "destroyEngine() state=" + stateName(state));
        }
    }

    @Override
    public final boolean start() {
        boolean ret = false;
        if (state == 2) {
            state = 3;
            // On native failure the state falls back to created and start returns false; a call
            // while already running also returns false.
            boolean starts = nativeStart();
            if (starts) {
                state = 4;
                ret = true;
            } else {
                state = 2;
            }
        } else {
            Log.d("ChordEngine", "start() state=" + stateName(state));
        }
        return ret;
    }

    @Override
    public final void stop() {
        if (state == 4) {
            state = 5;
            // nativeStop's result is ignored, and the state returns to created either way.
            nativeStop();
            state = 2;
        } else {
            Log.d("ChordEngine", "stop() state=" + stateName(state));
        }
    }

    @Override
    public final boolean isRunning() {
        return state == 4;
    }
    @Override
    public final void setChordCallback(IChordCallback callback) {
        // Forwarded straight to native code with no state check, so it is passed on even while
        // idle.
        nativeSetChordCallback(callback);
    }

    private native boolean nativeSetChordCallback(IChordCallback callback);
}
