package app.dispatch2;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;

/**
 * Builds a frame animation one frame at a time: each call adds the drawable resId (in the activity's
 * theme) for durationMs and returns the activity's resources for the next call.
 */
public final class AnimationFrames {
    private AnimationFrames() {
    }

    public static Resources addFrame(Activity activity, Resources resources, int resId, AnimationDrawable animation, int durationMs) {
        animation.addFrame(resources.getDrawable(resId, activity.getTheme()), durationMs);
        return activity.getResources();
    }
}
