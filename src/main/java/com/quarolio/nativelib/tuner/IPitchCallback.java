package com.quarolio.nativelib.tuner;

/**
 * Receives the tuner engine's pitch results.
 */
public interface IPitchCallback {
}
