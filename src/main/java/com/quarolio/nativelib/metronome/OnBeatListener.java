package com.quarolio.nativelib.metronome;

/**
 * Called by the engine for every note it plays while running, not on the main thread.
 */
public interface OnBeatListener {
    /**
     * beatIndex counts the beats of the bar from 0, noteIndex the notes within the beat from 0.
     * accent is true for the first note of the bar, which plays the accent sample.
     */
    void onBeat(int beatIndex, int noteIndex, boolean accent);
}
