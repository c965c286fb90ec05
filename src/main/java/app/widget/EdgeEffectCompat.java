/*
 * Passes a pull and its touch displacement on to the platform EdgeEffect unchanged.
 */
package app.widget;

import android.widget.EdgeEffect;

public abstract class EdgeEffectCompat {

    public static void onPull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        edgeEffect.onPull(deltaDistance, displacement);
    }
}
