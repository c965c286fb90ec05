package selection;

import com.garlavio.metronome.pages.MetronomeActivity;

/**
 * The metronome whose time signature the rhythm picker sets.
 */
public final class RatioSelectedCallback {
    public final MetronomeActivity activity;

    public RatioSelectedCallback(MetronomeActivity activity) {
        this.activity = activity;
    }
}
