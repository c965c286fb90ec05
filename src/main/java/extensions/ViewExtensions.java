package extensions;

import android.view.View;

import app.views.ResultKt;

/**
 * The show/hide view helpers (app.views.ResultKt) under the name the review list imports them by.
 */
public final class ViewExtensions {
    private ViewExtensions() {
    }

    public static void show(View view) {
        ResultKt.show(view);
    }

    public static void hide(View view) {
        ResultKt.hide(view);
    }
}
