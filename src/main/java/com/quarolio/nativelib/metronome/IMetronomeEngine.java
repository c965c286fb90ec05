package com.quarolio.nativelib.metronome;

import android.content.Context;

/**
 * The metronome engine as EngineManager.getMetronomeEngine hands it out.
 */
public interface IMetronomeEngine {
    boolean start();

    void stop();

    boolean isRunning();

    void restart();

    void setBeatsPerMinute(int bpm);

    void setBeatsPerBar(int beatsPerBar);

    void setOnBeatListener(OnBeatListener listener);

    void mute(boolean mute);

    boolean isMute();

    // 0.0 ~ 1.0
    void setVolume(float volume);

    float getVolume();

    void loadWavFromAsset(Context context, String firs, String additional, String accent);

    void loadWavFromBytes(byte[] firs, byte[] additional, byte[] accent);

    // one entry per note of a beat; true plays the note
    void setNotePerBeat(boolean[] notePerBeat);
}
