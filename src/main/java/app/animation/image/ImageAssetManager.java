/*
 * Holds the image folder path, the image asset map and a Context for loading images. The
 * constructor makes the folder path end in a slash and keeps the given assets and Context only
 * when the drawable callback is a View.
 */
package app.animation.image;

import logging.Logger;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;

public final class ImageAssetManager {
    public final String imagesFolder;
    public final HashMap imageAssets;
    public final Context context;
    public static final Object LOCK = new Object();

    public ImageAssetManager(Drawable.Callback drawableCallback, String imagesFolder, HashMap imageAssets) {

        // Init properties: imagesFolder
        if (!TextUtils.isEmpty(imagesFolder) && imagesFolder.charAt(imagesFolder.length() - 1) != '/') {
            imagesFolder += '/';
        }
        this.imagesFolder = imagesFolder;

        // Init properties: context, imageAssets
        if (!(drawableCallback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            this.imageAssets = new HashMap();
            this.context = null;
            return;
        }
        this.context = ((View) drawableCallback).getContext();
        this.imageAssets = imageAssets;
    }
}
