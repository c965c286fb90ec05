/*
 * Declares the tuner engine's controls: starting, stopping and the running state, the pitch
 * callback and its step, and instrument and string selection.
 */
package com.quarolio.nativelib.tuner;

/**
 * The tuner engine as EngineManager.getTunerEngine hands it out.
 */
public interface ITunerEngine {
    boolean start();

    void stop();

    boolean isRunning();

    void setPitchCallback(IPitchCallback callback);

    boolean setCallbackStep(int step);

    boolean setInstrument(int instrument);

    boolean setInstrument(int instrument, int stringIndex);

    int getInstrument();

    int getStringIndex();
}
