package com.garlavio.stubengine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.quarolio.nativelib.metronome.OnBeatListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the native metronome of libcore (MetronomeEngine's native methods). While running
 * it plays the notes of each beat at the set tempo on the main looper's clock (so tests move it on
 * by advancing that clock): a beat lasts 60000 / bpm ms, split evenly among the notes of
 * setNotePerBeat, and the listener hears each note whose entry is true, with its beat index in the
 * bar, its note index in the beat and whether it is the bar's accent. Volume and mute are kept as
 * the engine keeps them; no sound is played, but each note takes the sample that it would sound
 * (lastPlayed): the accent's for the bar's first note, the first's for each beat's first note and
 * the additional one for the others.
 */
@Implements(className = "com.quarolio.nativelib.engine.MetronomeEngine", isInAndroidSdk = false)
public class ShadowMetronomeEngine extends ShadowNativeEngine {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::playNote;

    private int beatsPerMinute = 60;
    private int beatsPerBar = 4;
    private boolean[] notePerBeat = {true};
    private OnBeatListener listener;
    private boolean mute;
    private float volume = 1f;
    // slots 0 (first), 1 (additional) and 2 (accent) as loaded by doLoadWavAsset
    private final byte[][] samples = new byte[3][];
    private byte[] lastPlayed;

    private int beat;
    private int note;
    // uptime of the next note, kept as a fraction so the tempo does not drift through rounding
    private double nextNoteAt;

    @Override
    protected void onStart() {
        beat = 0;
        note = 0;
        nextNoteAt = SystemClock.uptimeMillis();
        handler.post(tick);
    }

    @Override
    protected void onStop() {
        handler.removeCallbacks(tick);
    }

    private void playNote() {
        if (!running) {
            return;
        }
        OnBeatListener current = listener;
        if (notePerBeat[note]) {
            lastPlayed = mute ? null : samples[beat == 0 && note == 0 ? 2 : note == 0 ? 0 : 1];
            if (current != null) {
                current.onBeat(beat, note, beat == 0 && note == 0);
            }
        }
        // the tempo and pattern are read again for every note, so a change takes effect at once
        nextNoteAt += 60000.0 / beatsPerMinute / notePerBeat.length;
        if (++note >= notePerBeat.length) {
            note = 0;
            beat = (beat + 1) % beatsPerBar;
        }
        if (running) {
            handler.postAtTime(tick, Math.round(nextNoteAt));
        }
    }

    @Implementation
    protected boolean doSetBeatsPerMinute(int bpm) {
        beatsPerMinute = bpm;
        return true;
    }

    @Implementation
    protected boolean doSetBeatsPerBar(int beatsPerBar) {
        this.beatsPerBar = beatsPerBar;
        beat %= beatsPerBar;
        return true;
    }

    @Implementation
    protected boolean doSetNotePerBeat(boolean[] notePerBeat) {
        if (notePerBeat == null || notePerBeat.length == 0) {
            return false;
        }
        this.notePerBeat = notePerBeat.clone();
        note %= notePerBeat.length;
        return true;
    }

    @Implementation
    protected boolean doRegisterListener(OnBeatListener listener) {
        this.listener = listener;
        return true;
    }

    @Implementation
    protected boolean doMute(boolean mute) {
        this.mute = mute;
        return true;
    }

    @Implementation
    protected boolean doIsMute() {
        return mute;
    }

    @Implementation
    protected boolean doSetVolume(float volume) {
        this.volume = volume;
        return true;
    }

    @Implementation
    protected float doGetVolume() {
        return volume;
    }

    // slots 0 (first), 1 (additional) and 2 (accent) take a RIFF/WAVE file
    @Implementation
    protected boolean doLoadWavAsset(byte[] sourceData, int whichSample) {
        boolean wave = whichSample >= 0 && whichSample <= 2 && sourceData != null && sourceData.length >= 12
                && "RIFF".equals(new String(sourceData, 0, 4, StandardCharsets.US_ASCII))
                && "WAVE".equals(new String(sourceData, 8, 4, StandardCharsets.US_ASCII));
        if (wave) {
            samples[whichSample] = sourceData.clone();
        }
        return wave;
    }

    // the sample of the last note played, null before the first or while muted
    public byte[] lastPlayed() {
        return lastPlayed;
    }
}
