package com.garlavio.tuner.viewmodels;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

import tuning.TunerEngine;

import base.BaseViewModel;

public final class TunerViewModel extends BaseViewModel {
    public final TunerEngine engine;

    public boolean running;

    public int mode;

    public int pitchIndex;

    public long lastUpdateTime;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public TunerViewModel() {
        TunerEngine tunerEngine = new TunerEngine();
        this.engine = tunerEngine;
        // Starts in mode 1 and running; pitchIndex -1 lies outside any valid array index.
        this.mode = 1;
        this.pitchIndex = -1;
        this.running = true;
    }

    /**
     * Runs block on the main thread, where the tuner's views are; pitches arrive on the recording
     * thread.
     */
    public final void update(Function0<?> block) {
        mainHandler.post(block::invoke);
    }
}
