package app.viewutil;

import android.view.View;

/**
 * Hides a view so that it takes no room (GONE), as the vote reply bar's parts when it closes.
 */
public final class ViewExtensions {
    private ViewExtensions() {
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }
}
