/*
 * Tuner-mode engine with the same guarded lifecycle as the chord engine, plus instrument and
 * string selection. setInstrument checks the pair against a per-instrument string count and caches
 * it for the getters. It then forwards the pair to native code. The pitch callback and callback
 * step go straight to native code with no state check.
 */
package com.quarolio.nativelib.engine;

import android.content.Context;
import android.util.Log;

import com.quarolio.nativelib.tuner.IPitchCallback;
import com.quarolio.nativelib.tuner.ITunerEngine;

class TunerEngine extends NativeEngine implements ITunerEngine {
    /**
     * Cached selection returned by the getters. Both stay 0 until creation succeeds or
     * setInstrument is called.
     */
    public int instrument;
    public int stringIndex;

    public TunerEngine(Context activity) {
        super(activity);
    }

    @Override
    public final void createEngine2() {
        if (state == 0) {
            state = 1;
            boolean successCreated = nativeCreateEngine();
            if (successCreated) {
                nativeSetupIO(1);
                nativeSetupType(1);
                // Default selection is instrument 1 with no particular string; it reaches native
                // code while the state is still creating.
                setInstrument(1, -1);
                state = 2;
            } else {
                state = 0;
            }
        } else {
            Log.d("TunerEngine", "createEngine() state=" + stateName(state));
        }
    }

    @Override
    public final void destroyEngine2() {
        // Stops first so a running tuner can reach created and be destroyed.
        stop();

        if (state == 2) {
            nativeDestroyEngine();
            state = 0;
        } else {
            Log.d("TunerEngine", "destroyEngine() state=" + stateName(state));
        }
    }

    @Override
    public final boolean start() {
        boolean ret = false;
        if (state == 2) {
            state = 3;
            // On failure the state returns to created and start returns false; a call while
            // already running also returns false.
            boolean starts = nativeStart();
            if (starts) {
                state = 4;
                ret = true;
            } else {
                state = 2;
            }
        } else {
            Log.d("TunerEngine", "start() state=" + stateName(state));
        }
        return ret;
    }

    @Override
    public final void stop() {
        if (state == 4) {
            state = 5;
            // The native result is ignored, and the state returns to created.
            nativeStop();
            state = 2;
        } else {
            Log.d("TunerEngine", "stop() state=" + stateName(state));
        }
    }

    @Override
    public final boolean isRunning() {
        return state == 4;
    }

    @Override
    public final void setPitchCallback(IPitchCallback callback) {
        nativeSetPitchCallback(callback);
    }

    @Override
    public final boolean setCallbackStep(int step) {
        return nativeSetCallbackStep(step);
    }

    @Override
    public final boolean setInstrument(int instrument) {
        // Selects the instrument with no particular string, -1.
        return setInstrument(instrument, -1);
    }

    // a string index of -1 is accepted as well as 0 up to the instrument's string count
    public static boolean isInRange(int value, int max) {
        return value >= -1 && value < max;
    }

    @Override
    public final boolean setInstrument(int instrument, int stringIndex) {
        boolean isValidate;
        // String counts per instrument: 0 and 4 have 4, 1 has 6, 2 has 7, 3 has 8 and 5 has 3.
        // Example: (1, 5) passes, while (1, 6) and (6, 0) throw.
        isValidate = instrument == 0 && isInRange(stringIndex, 4);
        isValidate |= instrument == 1 && isInRange(stringIndex, 6);
        isValidate |= instrument == 2 && isInRange(stringIndex, 7);
        isValidate |= instrument == 3 && isInRange(stringIndex, 8);
        isValidate |= instrument == 4 && isInRange(stringIndex, 4);
        isValidate |= instrument == 5 && isInRange(stringIndex, 3);

        if (isValidate) {
            // The fields are updated before the native call, so the getters report the new pair
            // even if nativeSetInstrument returns false.
            this.instrument = instrument;
            this.stringIndex = stringIndex;
        } else {
            throw new RuntimeException("Unknown instrument:" + instrument + ", stringIndex:" + stringIndex);
        }
        return nativeSetInstrument(instrument, stringIndex);
    }

    @Override
    public final int getInstrument() {
        return instrument;
    }

    @Override
    public final int getStringIndex() {
        return stringIndex;
    }

    private native boolean nativeSetCallbackStep(int step);

    private native boolean nativeSetInstrument(int instrument, int index);

    private native boolean nativeSetPitchCallback(IPitchCallback callback);
}
