/*
 * Binds a row made of an icon and a text inside a LinearLayout. bind wraps an existing view, and
 * inflate inflates a layout resource first. The two factories look up different ids, and each
 * throws naming the first id it cannot find. Both constructors set the same fields, with
 * rootLayout holding the root again.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBindings;
public final class IconItemBinding {
    @NonNull public final LinearLayout rootView;

    /** The root under the name the feed's topic chips use. */
    @NonNull public final LinearLayout rootLayout;

    @NonNull public final AppCompatImageView iconView;

    @NonNull public final TextView textView;

    public IconItemBinding(LinearLayout rootView, AppCompatImageView iconView, TextView textView) {
        this.rootView = rootView;
        this.rootLayout = rootView;
        this.iconView = iconView;
        this.textView = textView;
    }

    /**
     * Looks for the icon and the text under different ids than inflate does.
     */
    @NonNull
    public static IconItemBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = 2131296762;
            AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (iconView == null) {
                break missingId;
            }

            id = 2131296763;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView == null) {
                break missingId;
            }

            return new IconItemBinding((LinearLayout) view, iconView, textView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static IconItemBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent) {
        // attachToRoot is false, so the row is not added to parent; parent only supplies layout
        // params, and the caller must add the row itself.
        View root = inflater.inflate(2131493210, parent, false);
        int id;
        missingId: {
            id = 2131296933;
            TextView textView = (TextView) ViewBindings.findChildViewById(root, id);
            if (textView == null) {
                break missingId;
            }

            id = 2131297093;
            AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
            if (iconView == null) {
                break missingId;
            }

            // Passing textView before iconView selects the second constructor by overload; the
            // fields end up the same either way.
            return new IconItemBinding((LinearLayout) root, textView, iconView);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public IconItemBinding(LinearLayout rootView, TextView textView, AppCompatImageView iconView) {
        this.rootView = rootView;
        this.rootLayout = rootView;
        this.textView = textView;
        this.iconView = iconView;
    }
}
