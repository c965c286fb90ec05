package com.quarolio.nativelib.chord;

/**
 * The chord engine as EngineManager.getChordEngine hands it out.
 */
public interface IChordEngine {
    boolean start();

    void stop();

    boolean isRunning();

    void setChordCallback(IChordCallback callback);
}
