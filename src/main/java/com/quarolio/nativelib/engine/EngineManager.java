/*
 * Holds at most one native audio engine in a process-wide singleton and creates, destroys and
 * hands it out through static methods. The static block loads the "core" native library when the
 * class is first used, before createEngine builds any engine. createEngine picks the engine class
 * by mode and runs its native setup. The typed getters return the current engine only if it is of
 * the requested kind, so the order is createEngine, a getter, then destroyEngine before switching
 * mode.
 */
package com.quarolio.nativelib.engine;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Keep;

import com.quarolio.nativelib.chord.IChordEngine;
import com.quarolio.nativelib.metronome.IMetronomeEngine;
import com.quarolio.nativelib.tuner.ITunerEngine;

public class EngineManager {
    static {
        System.loadLibrary("core");
    }

    public static final EngineManager INSTANCE = new EngineManager();

    /**
     * Null when no engine exists; set by createEngine and cleared by destroyEngine.
     */
    public NativeEngine engine;

    // mode: 0 metronome, 1 tuner, 2 chord
    @Keep
    public static void createEngine(Context context, int mode) {
        // A second create is logged and ignored even with a different mode, so switching needs
        // destroyEngine first.
        if (INSTANCE.engine == null) {
            if (mode == 0) {
                INSTANCE.engine = new MetronomeEngine(context);
            } else if (mode == 1) {
                INSTANCE.engine = new TunerEngine(context);
            } else if (mode == 2) {
                INSTANCE.engine = new ChordEngine(context);
            } else {
                throw new RuntimeException("error engine type:" + mode);
            }
            // The engine stays assigned even if native creation fails and leaves it idle, and
            // further createEngine calls are ignored until destroyEngine.
            INSTANCE.engine.createEngine2();
            Log.i("EngineManager", "create Chord success");
        } else {
            Log.w("EngineManager", "has create a engine");
        }
    }

    /**
     * @deprecated Use {@link #createEngine(Context, int)} instead.
     */
    @Deprecated
    @Keep
    public static void createMetronomeEngine(Context context) {
        createEngine(context, 0);
    }

    /**
     * @deprecated Use {@link #createEngine(Context, int)} instead.
     */
    @Deprecated
    @Keep
    public static void createTunerEngine(Context context) {
        createEngine(context, 1);
    }

    @Keep
    public static void destroyEngine() {
        if (INSTANCE.engine != null) {
            // destroyEngine2 stops a running engine before native release, and the reference is
            // cleared whatever state it was in.
            INSTANCE.engine.destroyEngine2();
            INSTANCE.engine = null;
            Log.i("EngineManager", "destroy Engine success");
        } else {
            Log.w("EngineManager", "has not create a engine");
        }
    }

    /**
     * @deprecated Use {@link #destroyEngine()} instead.
     */
    @Deprecated
    @Keep
    public static void destroyMetronomeEngine() {
        destroyEngine();
    }

    /**
     * @deprecated Use {@link #destroyEngine()} instead.
     */
    @Deprecated
    @Keep
    public static void destroyTunerEngine() {
        destroyEngine();
    }

    @Keep
    public static IMetronomeEngine getMetronomeEngine() {
        // Throws a RuntimeException if no engine exists or if the current one is a tuner or chord
        // engine.
        if (INSTANCE.engine instanceof MetronomeEngine) {
            return (IMetronomeEngine) INSTANCE.engine;
        } else {
            throw new RuntimeException("must invoke createEngine(context, type) firstly!!!");
        }
    }

    @Keep
    public static ITunerEngine getTunerEngine() {
        // Same rule as getMetronomeEngine, matched here on the ITunerEngine interface.
        if (INSTANCE.engine instanceof ITunerEngine) {
            return (ITunerEngine) INSTANCE.engine;
        } else {
            throw new RuntimeException("must invoke createEngine(context, type) firstly!!!");
        }
    }
    @Keep
    public static IChordEngine getChordEngine() {
        if (INSTANCE.engine instanceof IChordEngine) {
            return (IChordEngine) INSTANCE.engine;
        } else {
            throw new RuntimeException("must invoke createEngine(context, type) firstly!!!");
        }
    }
}
