package com.garlavio.stubengine;

import com.garlavio.me.tuner.JNIPitchTrack;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the native pitch tracker behind JNIPitchTrack (libcore on the device). It finds the
 * pitch of the 16-bit frames it is fed with the YIN method (de Cheveigné and Kawahara, 2002): the
 * cumulative mean normalised difference of the last frameSize samples against lags up to 1/40 s,
 * the first lag under the threshold, refined between its neighbours. The pitch is then matched to
 * the nearest string of a guitar in standard tuning (1 = E4 ... 6 = E2) with its offset in cents.
 */
@Implements(value = JNIPitchTrack.class, isInAndroidSdk = false)
public class ShadowJNIPitchTrack {
    // guitar strings 1 to 6, in Hz
    private static final double[] STRINGS = {329.63, 246.94, 196.00, 146.83, 110.00, 82.41};
    private static final double YIN_THRESHOLD = 0.15;

    private static final Map<Long, Tracker> trackers = new ConcurrentHashMap<>();
    private static final AtomicLong lastHandle = new AtomicLong();

    @Resetter
    public static void reset() {
        trackers.clear();
    }

    @Implementation
    protected static long ptInit(int sampleRate, int frameSize) {
        long handle = lastHandle.incrementAndGet();
        trackers.put(handle, new Tracker(sampleRate, frameSize));
        return handle;
    }

    @Implementation
    protected static void ptRelease(long handle) {
        trackers.remove(handle);
    }

    @Implementation
    protected static void ptSetCentsThreshold(long handle, int cents) {
        Tracker tracker = trackers.get(handle);
        if (tracker != null) {
            tracker.centsThreshold = cents;
        }
    }

    @Implementation
    protected static void ptOpenCentsThresholdFlag(long handle, int open) {
        Tracker tracker = trackers.get(handle);
        if (tracker != null) {
            tracker.centsThresholdOpen = open != 0;
        }
    }

    @Implementation
    protected static void ptSetAmpThreshold(long handle, double amp) {
        Tracker tracker = trackers.get(handle);
        if (tracker != null) {
            tracker.ampThreshold = amp;
        }
    }

    @Implementation
    protected static void ptProcess(long handle, short[] data, int length) {
        Tracker tracker = trackers.get(handle);
        if (tracker != null) {
            tracker.process(data, Math.min(length, data.length));
        }
    }

    @Implementation
    protected static double ptGetFreq(long handle) {
        Tracker tracker = trackers.get(handle);
        return tracker == null ? 0.0 : tracker.freq;
    }

    @Implementation
    protected static double ptGetAmp(long handle) {
        Tracker tracker = trackers.get(handle);
        return tracker == null ? 0.0 : tracker.amp;
    }

    @Implementation
    protected static int ptGetCents(long handle) {
        Tracker tracker = trackers.get(handle);
        return tracker == null ? 0 : tracker.cents;
    }

    @Implementation
    protected static int ptGetNoteIndex(long handle) {
        Tracker tracker = trackers.get(handle);
        return tracker == null ? 0 : tracker.noteIndex;
    }

    private static final class Tracker {
        final int sampleRate;
        final int window;
        final int minLag;
        final int maxLag;
        // the last window + maxLag samples, oldest first
        final float[] history;
        final float[] difference;
        int filled;

        volatile double ampThreshold = 0.02;
        volatile int centsThreshold = 50;
        volatile boolean centsThresholdOpen;

        volatile double freq;
        volatile double amp;
        volatile int cents;
        volatile int noteIndex;

        Tracker(int sampleRate, int frameSize) {
            this.sampleRate = sampleRate;
            this.window = frameSize;
            // pitches from 40 Hz to 2 kHz
            this.minLag = Math.max(2, sampleRate / 2000);
            this.maxLag = sampleRate / 40;
            this.history = new float[frameSize + maxLag];
            this.difference = new float[maxLag + 1];
        }

        synchronized void process(short[] data, int length) {
            int peak = 0;
            for (int i = 0; i < length; i++) {
                peak = Math.max(peak, Math.abs(data[i]));
            }
            amp = peak / 32768.0;
            int fresh = Math.min(length, history.length);
            System.arraycopy(history, fresh, history, 0, history.length - fresh);
            for (int i = 0; i < fresh; i++) {
                history[history.length - fresh + i] = data[length - fresh + i] / 32768f;
            }
            filled = Math.min(history.length, filled + length);

            double pitch = amp >= ampThreshold && filled == history.length ? yin() : 0.0;
            int string = 0;
            int offset = 0;
            if (pitch > 0) {
                double nearest = Double.MAX_VALUE;
                for (int i = 0; i < STRINGS.length; i++) {
                    double c = 1200 * Math.log(pitch / STRINGS[i]) / Math.log(2);
                    if (Math.abs(c) < Math.abs(nearest)) {
                        nearest = c;
                        string = i + 1;
                    }
                }
                offset = (int) Math.round(nearest);
                if (centsThresholdOpen && Math.abs(offset) > centsThreshold) {
                    string = 0;
                    offset = 0;
                }
            }
            freq = pitch;
            noteIndex = string;
            cents = offset;
        }

        // the pitch of history in Hz, 0.0 when it has none
        private double yin() {
            float[] d = difference;
            d[0] = 1f;
            double runningSum = 0;
            for (int lag = 1; lag <= maxLag; lag++) {
                double sum = 0;
                for (int j = 0; j < window; j++) {
                    double delta = history[j] - history[j + lag];
                    sum += delta * delta;
                }
                runningSum += sum;
                d[lag] = runningSum == 0 ? 1f : (float) (sum * lag / runningSum);
            }
            int lag = minLag;
            while (lag < maxLag && d[lag] >= YIN_THRESHOLD) {
                lag++;
            }
            if (lag >= maxLag) {
                return 0.0;
            }
            while (lag + 1 < maxLag && d[lag + 1] < d[lag]) {
                lag++;
            }
            double shift = 0;
            double curve = d[lag - 1] - 2 * d[lag] + d[lag + 1];
            if (curve > 0) {
                shift = (d[lag - 1] - d[lag + 1]) / (2 * curve);
            }
            return sampleRate / (lag + shift);
        }
    }
}
