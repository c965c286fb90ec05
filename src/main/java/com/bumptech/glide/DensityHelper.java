package com.bumptech.glide;

import android.content.Context;

/**
 * Density-independent pixels to pixels, rounded to the nearest pixel.
 */
public final class DensityHelper {
    private DensityHelper() {
    }

    public static int dip2px(Context context, double dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
