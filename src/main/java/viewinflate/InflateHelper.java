package viewinflate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

/**
 * Inflates a row layout with the inflater of the parent's context.
 */
public final class InflateHelper {
    private InflateHelper() {
    }

    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    /** The same, after the Kotlin null check of the named parameter. */
    public static View inflateWithCheck(ViewGroup parent, String name, int layoutId, ViewGroup root, boolean attachToRoot) {
        Intrinsics.checkNotNullParameter(parent, name);
        return inflate(parent, layoutId, root, attachToRoot);
    }
}
