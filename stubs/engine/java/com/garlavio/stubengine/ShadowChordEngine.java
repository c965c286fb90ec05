package com.garlavio.stubengine;

import com.quarolio.nativelib.chord.IChordCallback;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native chord detector of libcore (ChordEngine's native method): it accepts the
 * callback as the device does. Nothing in the app starts the chord engine.
 */
@Implements(className = "com.quarolio.nativelib.engine.ChordEngine", isInAndroidSdk = false)
public class ShadowChordEngine extends ShadowNativeEngine {
    @Implementation
    protected boolean nativeSetChordCallback(IChordCallback callback) {
        return true;
    }
}
