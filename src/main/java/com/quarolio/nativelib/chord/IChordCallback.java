package com.quarolio.nativelib.chord;

/**
 * Receives the chord engine's results.
 */
public interface IChordCallback {
}
