package util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** List helpers of the post feed: the usable cover URLs of a post, and the payloads of a row update. */
public final class FragmentViewModelUtils {
    private FragmentViewModelUtils() {
    }

    /** The entries that are non-empty strings. */
    public static List<String> normalize(List<String> urls) {
        List<String> result = new ArrayList<>();
        if (urls != null) {
            for (String url : urls) {
                if (!TextUtils.isEmpty(url)) {
                    result.add(url);
                }
            }
        }
        return result;
    }

    /** A video's length in milliseconds as minutes and seconds, for example 125000 as "02:05". */
    public static String formatDuration(long millis) {
        return app.util.FragmentViewModelUtils.formatTime(millis);
    }

    /** The payloads of one update, with payloads that RecyclerView merged into lists taken apart. */
    public static List<Object> unwrap(List<Object> payloads) {
        List<Object> result = new ArrayList<>();
        for (Object payload : payloads) {
            if (payload instanceof Collection) {
                result.addAll((Collection<?>) payload);
            } else {
                result.add(payload);
            }
        }
        return result;
    }
}
