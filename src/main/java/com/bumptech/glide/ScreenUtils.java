/*
 * Multiplies dp by the display density without rounding, so 10 dp at density 2.625 gives 26.25 px.
 */
package com.bumptech.glide;

import android.content.Context;

/**
 * Density-independent pixels to pixels, unrounded.
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static float dpToPx(Context context, double dp) {
        return (float) (dp * context.getResources().getDisplayMetrics().density);
    }
}
