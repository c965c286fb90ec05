package cache;

import com.garlavio.data.SuperPlayerInfo;

/**
 * Players of video posts shared between a list row and the post page (so a video goes on playing
 * where it is opened): at most 10, looked up by the key of their player info.
 */
public final class ImageCache {
    public static final ImageCacheMap players = new ImageCacheMap(10);

    private ImageCache() {
    }

    public static String keyOf(SuperPlayerInfo playerInfo) {
        return playerInfo.getId();
    }
}
