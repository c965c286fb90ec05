package com.garlavio.me.tuner;

/**
 * The native pitch tracker. A handle from ptInit is fed 16-bit mono frames with ptProcess and then
 * asked for the last result; ptRelease frees it.
 */
public final class JNIPitchTrack {
    static {
        System.loadLibrary("core");
    }

    public static native long ptInit(int sampleRate, int frameSize);

    public static native void ptRelease(long handle);

    // Notes further than this many cents from the nearest string are not reported while the
    // threshold flag is open (1).
    public static native void ptSetCentsThreshold(long handle, int cents);

    public static native void ptOpenCentsThresholdFlag(long handle, int open);

    // Frames quieter than this amplitude (0.0 ~ 1.0 of full scale) give no pitch.
    public static native void ptSetAmpThreshold(long handle, double amp);

    public static native void ptProcess(long handle, short[] data, int length);

    // 0.0 when the last frame had no pitch
    public static native double ptGetFreq(long handle);

    public static native double ptGetAmp(long handle);

    // offset of the last pitch from the string in ptGetNoteIndex
    public static native int ptGetCents(long handle);

    // guitar string of the last pitch, 1 (high E) to 6 (low E); 0 for none
    public static native int ptGetNoteIndex(long handle);
}
