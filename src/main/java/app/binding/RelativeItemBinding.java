/*
 * Pairs a RelativeLayout root with one TextView; there is no factory, so the caller finds both
 * views and passes them in.
 */
package app.binding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class RelativeItemBinding {
    @NonNull public final RelativeLayout rootView;

    @NonNull public final TextView textView;

    public RelativeItemBinding(RelativeLayout rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }
}
