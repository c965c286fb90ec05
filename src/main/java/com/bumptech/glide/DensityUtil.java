package com.bumptech.glide;

import android.content.Context;

/**
 * Density-independent pixels to whole pixels, rounded to the nearest pixel.
 */
public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dpToPx(Context context, double dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
