package layoututil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates a list row in the context of its parent.
 */
public final class ViewInflater {
    private ViewInflater() {
    }

    public static View inflate(ViewGroup context, int layout, ViewGroup parent, boolean attach) {
        return LayoutInflater.from(context.getContext()).inflate(layout, parent, attach);
    }
}
