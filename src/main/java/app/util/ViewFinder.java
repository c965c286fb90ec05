package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.os.Bundle;

import app.analytics.EventParamCollector;

import com.garlavio.data.Post;

/**
 * Screen lookups of the profile tab, the like event of a post, and the optional colour attributes
 * of the styled views.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    /** The colour at index, or null when the attribute isn't set. */
    public static Integer getColorOrNull(TypedArray array, int index) {
        return array.hasValue(index) ? Integer.valueOf(array.getColor(index, 0)) : null;
    }

    public static Integer getColorStateList(TypedArray array, int index) {
        return getColorOrNull(array, index);
    }

    public static Integer getOptionalColor(TypedArray array, int index) {
        return getColorOrNull(array, index);
    }

    /** The activity, or null when there is none or it is finishing or destroyed. */
    public static Activity activityOrNull(Activity activity) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return null;
        }
        return activity;
    }

    /** The activity a context stands for, looking through wrappers; null when there is none. */
    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static void trackLikeEvent(Post post, String likeType) {
        Bundle params = new Bundle();
        params.putString("post_id", post.getPostId());
        params.putString("like_type", likeType);
        EventParamCollector.INSTANCE.logEvent(params, "Post_like");
    }

    public static void logLike(Post post, String likeType) {
        trackLikeEvent(post, likeType);
    }

    public static void applyLikeChange(Post post, String likeType) {
        trackLikeEvent(post, likeType);
    }

    public static void applyLike(Post post, String likeType) {
        trackLikeEvent(post, likeType);
    }
}
