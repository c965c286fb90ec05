package com.garlavio.stubengine;

import com.quarolio.nativelib.tuner.IPitchCallback;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native tuner of libcore (TunerEngine's native methods): it accepts the callback,
 * step and instrument as the device does. Nothing in the app starts this engine; the tuner screen
 * finds pitches with JNIPitchTrack (see ShadowJNIPitchTrack).
 */
@Implements(className = "com.quarolio.nativelib.engine.TunerEngine", isInAndroidSdk = false)
public class ShadowTunerEngine extends ShadowNativeEngine {
    @Implementation
    protected boolean nativeSetPitchCallback(IPitchCallback callback) {
        return true;
    }

    @Implementation
    protected boolean nativeSetCallbackStep(int step) {
        return step > 0;
    }

    // TunerEngine.setInstrument has checked the instrument and string already
    @Implementation
    protected boolean nativeSetInstrument(int instrument, int index) {
        return true;
    }
}
