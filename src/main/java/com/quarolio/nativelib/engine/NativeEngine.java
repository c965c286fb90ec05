/*
 * Base class for the audio engines. Each construction reports the device's output stream defaults
 * to native code. It also keeps the integer lifecycle state that subclasses advance around the
 * shared native create, start, stop and destroy calls. stateName turns that state into text for
 * log messages.
 */
package com.quarolio.nativelib.engine;

import android.content.Context;
import android.media.AudioManager;

abstract class NativeEngine {
    public abstract void createEngine2();

    public abstract void destroyEngine2();
    public NativeEngine(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        String sampleRateText = audioManager.getProperty("android.media.property.OUTPUT_SAMPLE_RATE");
        String framesPerBurstText = audioManager.getProperty("android.media.property.OUTPUT_FRAMES_PER_BUFFER");
        // Both properties are read as decimal strings. If either is missing or not a number,
        // Integer.parseInt throws NumberFormatException and the engine is not built.
        int sampleRate = Integer.parseInt(sampleRateText);
        int framesPerBurst = Integer.parseInt(framesPerBurstText);
        // Runs on every construction, before any subclass's createEngine2 can create the native
        // engine.
        nativeSetDefaultStreamValues(sampleRate, framesPerBurst);
        this.state = 0;
    }

    public native boolean nativeCreateEngine();

    public native void nativeDestroyEngine();

    public native boolean nativeStart();

    public native boolean nativeStop();

    public native boolean nativeSetupIO(int input);

    public native boolean nativeSetupType(int type);

    private static native void nativeSetDefaultStreamValues(int sampleRate, int framesPerBurst);

    // 0 idle, 1 creating, 2 created, 3 starting, 4 running, 5 stopping
    public int state;

    /**
     * Values outside 0 to 5 map to "UNKNOWN" instead of throwing, so a bad state can still be
     * logged.
     */
    public static String stateName(int state) {
        switch (state) {
            case 0:
                return "STATE_IDLE";
            case 1:
                return "STATE_CREATING";
            case 2:
                return "STATE_CREATED";
            case 3:
                return "STATE_STARTING";
            case 4:
                return "STATE_RUNNING";
            case 5:
                return "STATE_STOPPING";
            default:
                return "UNKNOWN";
        }
    }


}
