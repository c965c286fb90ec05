package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Finds a required child of an inflated layout by id (null when the layout lacks it).
 */
public final class ViewLookup {
    private ViewLookup() {
    }

    public static View findChild(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
