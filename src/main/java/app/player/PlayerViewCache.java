package app.player;

import android.util.LruCache;

import cache.ImageCache;

import com.garlavio.data.SuperPlayerInfo;

/**
 * The cached players of video posts as the post editor reads them: the same cache the lists and
 * the post page keep (ImageCache.players), looked up by the player info's key.
 */
public final class PlayerViewCache {
    @SuppressWarnings("rawtypes")
    public static final LruCache cache = ImageCache.players;

    private PlayerViewCache() {
    }

    public static String keyOf(SuperPlayerInfo playerInfo) {
        return ImageCache.keyOf(playerInfo);
    }
}
