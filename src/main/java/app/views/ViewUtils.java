package app.views;

import android.view.View;

/**
 * The show/hide view helpers (app.views.ResultKt) under the name the vote detail screen imports
 * them by.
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
}
