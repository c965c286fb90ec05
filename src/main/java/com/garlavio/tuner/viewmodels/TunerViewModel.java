package com.garlavio.tuner.viewmodels;

import toasts.ToastUtils;

import tuning.TunerEngine;

import config.AppConfig;

import mvvm.BaseViewModel;

public final class TunerViewModel extends BaseViewModel {
    public final TunerEngine engine;

    public boolean running;

    public int mode;

    public int pitchIndex;

    public long lastUpdateTime;

    public TunerViewModel() {
        TunerEngine tunerEngine = new TunerEngine();
        ToastUtils.show(AppConfig.INSTANCE);
        this.engine = tunerEngine;
        // Starts in mode 1 and running; pitchIndex -1 lies outside any valid array index.
        this.mode = 1;
        this.pitchIndex = -1;
        this.running = true;
    }
}
