package picker;

import com.garlavio.metronome.pages.MetronomeActivity;

/**
 * The metronome whose note value the note picker sets.
 */
public final class NoteSelectedCallback {
    public final MetronomeActivity activity;

    public NoteSelectedCallback(MetronomeActivity activity) {
        this.activity = activity;
    }
}
