package cache;

import android.app.Activity;
import android.text.TextUtils;
import android.util.LruCache;

import com.garlavio.data.SubtitleItem;
import com.garlavio.data.SuperPlayerInfo;
import com.garlavio.eltezo.ElteZoStandardView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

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

    /** The same players as the feeds read them. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final LruCache<String, WeakReference<ElteZoStandardView>> playerCache = (LruCache) players;

    public static String playerKey(SuperPlayerInfo playerInfo) {
        return keyOf(playerInfo);
    }

    /**
     * The player of a video post: the cached one while it lives and its activity is not destroyed,
     * else a new one set up with the video's URL and subtitles (not playing yet) and cached under
     * the player info's key.
     */
    public static ElteZoStandardView createPlayer(Activity activity, SuperPlayerInfo playerInfo, List<SubtitleItem> subtitles) {
        String key = keyOf(playerInfo);
        WeakReference cached = key != null ? players.get(key) : null;
        ElteZoStandardView player = cached != null ? (ElteZoStandardView) cached.get() : null;
        if (player != null && !((Activity) player.getContext()).isDestroyed()) {
            return player;
        }
        player = new ElteZoStandardView(activity);
        String url = playerInfo.getVideoVodUrl();
        if (!TextUtils.isEmpty(url)) {
            List<Pair<String, String>> subtitlePairs = new ArrayList<>();
            if (subtitles != null) {
                for (SubtitleItem subtitle : subtitles) {
                    subtitlePairs.add(new Pair<>(subtitle.getHttpUrl(), subtitle.getLang()));
                }
            }
            player.setUp(url, subtitlePairs);
        }
        if (key != null) {
            players.put(key, new WeakReference<>(player));
        }
        return player;
    }
}
