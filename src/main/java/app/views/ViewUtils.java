package app.views;

import android.view.View;
import android.view.ViewGroup;

/**
 * The show/hide view helpers (app.views.ResultKt) under the name the vote detail screen imports
 * them by, and the height of a view kept to an aspect ratio of its width.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static void show(View view) {
        ResultKt.show(view);
    }

    public static void hide(View view) {
        ResultKt.hide(view);
    }

    /** Sets the height to width * numerator / denominator (integer division, as the check reads it). */
    public static void setHeightForRatio(View view, int numerator, int denominator) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = (view.getWidth() * numerator) / denominator;
        view.setLayoutParams(params);
    }
}
