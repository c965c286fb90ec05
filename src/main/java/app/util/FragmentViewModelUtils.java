package app.util;

import java.util.Locale;

/**
 * Text helpers of the lesson page.
 */
public final class FragmentViewModelUtils {

    private FragmentViewModelUtils() {
    }

    /**
     * A duration in milliseconds as minutes and seconds, for example 125000 as "02:05"; an hour or
     * more keeps counting minutes ("75:00").
     */
    public static String formatTime(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
