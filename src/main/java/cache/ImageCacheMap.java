package cache;

import android.util.LruCache;

import java.lang.ref.WeakReference;

/**
 * The players of the video posts on screen, by the key of their player info (ImageCache.keyOf).
 * Entries are weak, so a player whose view is gone is not kept alive.
 */
public final class ImageCacheMap extends LruCache<String, WeakReference> {
    public ImageCacheMap(int maxSize) {
        super(maxSize);
    }
}
