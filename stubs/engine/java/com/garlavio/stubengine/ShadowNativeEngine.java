package com.garlavio.stubengine;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native half of NativeEngine, the device audio engine in libcore
 * (System.loadLibrary("core"), which Robolectric skips). It keeps the engine's created and running
 * states; the engines' own shadows do their work when it starts and stops. Nothing plays through a
 * speaker or records from a microphone here.
 */
@Implements(className = "com.quarolio.nativelib.engine.NativeEngine", isInAndroidSdk = false)
public class ShadowNativeEngine {
    protected boolean created;
    protected boolean running;
    // 1 input, 2 output
    protected int io;
    // 0 metronome, 1 tuner, 2 chord
    protected int type;

    @Implementation
    protected static void nativeSetDefaultStreamValues(int sampleRate, int framesPerBurst) {
        // the stream values size the device's audio buffers, which this stand-in does not have
    }

    @Implementation
    protected boolean nativeCreateEngine() {
        created = true;
        return true;
    }

    @Implementation
    protected void nativeDestroyEngine() {
        nativeStop();
        created = false;
    }

    @Implementation
    protected boolean nativeSetupIO(int input) {
        io = input;
        return created;
    }

    @Implementation
    protected boolean nativeSetupType(int type) {
        this.type = type;
        return created;
    }

    @Implementation
    protected boolean nativeStart() {
        if (!created) {
            return false;
        }
        if (!running) {
            running = true;
            onStart();
        }
        return true;
    }

    @Implementation
    protected boolean nativeStop() {
        if (running) {
            running = false;
            onStop();
        }
        return true;
    }

    protected void onStart() {
    }

    protected void onStop() {
    }
}
