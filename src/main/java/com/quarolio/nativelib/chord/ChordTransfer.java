/*
 * Maps integer codes to display names for notes and chord types, with -1 meaning "None" in both.
 * Any other unmapped value throws a RuntimeException carrying the value. @Keep stops code
 * shrinkers from removing or renaming the class.
 */
package com.quarolio.nativelib.chord;

import androidx.annotation.Keep;

@Keep
public class ChordTransfer {
    /**
     * Steps 0 to 11 are the twelve semitones upward from C, spelled with sharps only: 9 gives "A"
     * and 10 gives "A#", while 12 or -2 throws.
     */
    public static String getNoteName(int step) {
        switch (step) {
            case -1:
                return "None";
            case 0:
                return "C";
            case 1:
                return "C#";
            case 2:
                return "D";
            case 3:
                return "D#";
            case 4:
                return "E";
            case 5:
                return "F";
            case 6:
                return "F#";
            case 7:
                return "G";
            case 8:
                return "G#";
            case 9:
                return "A";
            case 10:
                return "A#";
            case 11:
                return "B";
            default:
                throw new RuntimeException("error chord note :" + step);
        }
    }
    /**
     * Values 0 to 8 cover triads, suspended chords and sevenths: 1 gives "Major" and 6 gives
     * "Minor7", while 9 throws.
     */
    public static String getChordTypeName(int value) {
        switch (value) {
            case -1:
                return "None";
            case 0:
                return "Minor";
            case 1:
                return "Major";
            case 2:
                return "Diminished";
            case 3:
                return "Augemented";
            case 4:
                return "Sus2";
            case 5:
                return "Sus4";
            case 6:
                return "Minor7";
            case 7:
                return "Major7";
            case 8:
                return "Dominant7";
            default:
                throw new RuntimeException("Error chord type :" + value);
        }
    }
}
