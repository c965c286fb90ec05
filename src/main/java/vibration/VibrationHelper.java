package vibration;

import android.os.VibrationEffect;

/**
 * Vibration patterns of the metronome.
 */
public final class VibrationHelper {
    // one 50 ms pulse per beat, as on devices before API 26
    public static VibrationEffect oneShotPattern() {
        return VibrationEffect.createOneShot(50L, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
