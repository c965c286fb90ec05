package app.metronome.ui;

/**
 * Marks the listener of a RoundDialView: the CallbackDispatcher whose target is the metronome the
 * dial sets.
 */
public interface RoundDialViewListener {
}
