package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;

import com.garlavio.DonnerApplication;

import java.io.File;

/**
 * Dimension helper shared by the screens (dp to px, rounded to the nearest pixel), plus the few
 * other statics the screens call through the same name: the cache directory, the topic page and
 * a state check.
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    private static int px(float dp, Resources resources) {
        return Math.round(dp * resources.getDisplayMetrics().density);
    }

    public static int dpToPx(int dp) {
        return px(dp, Resources.getSystem());
    }

    public static int dpToPx(float dp) {
        return px(dp, Resources.getSystem());
    }

    /** Uses the view's own display metrics. */
    public static int dpToPx(int dp, View view) {
        return px(dp, view.getResources());
    }

    public static int dp(int dp) {
        return dpToPx(dp);
    }

    public static int dp(float dp) {
        return dpToPx(dp);
    }

    public static int dp(int dp, View view) {
        return dpToPx(dp, view);
    }

    public static int toPx(int dp) {
        return dpToPx(dp);
    }

    public static int toPx(float dp) {
        return dpToPx(dp);
    }

    /** The app's cache directory, where captured covers and compressed media are written. */
    public static File getCacheDirectory() {
        return DonnerApplication.instance.getCacheDir();
    }

    public static File cacheDir() {
        return getCacheDirectory();
    }

    public static File mediaCacheDir() {
        return getCacheDirectory();
    }

    /**
     * Opens the topic page for topicId. entranceName and fromId are reported with its page view.
     * A context that is not an activity starts it in a new task.
     */
    public static void openTopic(Context context, String topicId, String entranceName, String fromId) {
        Intent intent = new Intent().setClassName(context, "com.garlavio.topic.pages.TopicActivity");
        intent.putExtra("id", topicId);
        intent.putExtra("entrance_name", entranceName);
        intent.putExtra("from_id", fromId);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Throws IllegalStateException with message when state is false. */
    public static void checkState(String message, boolean state) {
        if (!state) {
            throw new IllegalStateException(message);
        }
    }
}
