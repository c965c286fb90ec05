package com.garlavio.stubengine;

import android.media.AudioSystem;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioSystem;

/**
 * Stand-in for the device's primary audio output, which NativeEngine reads through
 * AudioManager.getProperty (OUTPUT_SAMPLE_RATE, OUTPUT_FRAMES_PER_BUFFER) and which Robolectric
 * leaves unset: 48 kHz in bursts of 192 frames, as on most phones. Everything else stays with
 * Robolectric's ShadowAudioSystem.
 */
@Implements(value = AudioSystem.class, isInAndroidSdk = false)
public class ShadowDeviceAudioSystem extends ShadowAudioSystem {
    @Implementation
    protected static int getPrimaryOutputSamplingRate() {
        return 48000;
    }

    @Implementation
    protected static int getPrimaryOutputFrameCount() {
        return 192;
    }
}
