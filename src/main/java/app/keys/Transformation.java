package app.keys;

import androidx.annotation.NonNull;

import app.engine.Resource;

/**
 * Also a Key, so a transformation can write itself into a digest just as Options does.
 */
public interface Transformation extends Key {
    /**
     * Transforms the given resource using the given width and height and returns the result.
     *
     * @param outWidth    The width of the result.
     * @param outHeight   The height of the result.
     */
    Resource transform(@NonNull com.bumptech.glide.e_2 pool, @NonNull Resource toTransform,
                         int outWidth, int outHeight);
}
