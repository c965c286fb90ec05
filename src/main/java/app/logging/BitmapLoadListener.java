/*
 * Callback receiving a decoded bitmap with its target, or a reset.
 */
package app.logging;

import android.graphics.Bitmap;

import decode.DecodeTarget;

public interface BitmapLoadListener {
    void onBitmapLoaded(DecodeTarget target, Bitmap bitmap);

    void onReset();
}
