/*
 * Inflates an option row holding a radio button and a text, and keeps typed references to both.
 * inflate is the only factory: it inflates a fixed layout without attaching it to the parent, then
 * looks up the text and the radio button. It throws with the id's resource name if either is
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;

import androidx.viewbinding.ViewBindings;
public final class RadioItemBinding {
    @NonNull public final LinearLayout rootView;
    /** The row itself, under the name the option lists read. */
    @NonNull public final LinearLayout rootLayout;

    @NonNull public final AppCompatRadioButton radioButton;

    @NonNull public final TextView textView;

    /**
     * Both root fields hold the same LinearLayout.
     */
    public RadioItemBinding(LinearLayout rootView, TextView textView, AppCompatRadioButton radioButton) {
        this.rootView = rootView;
        this.rootLayout = rootView;
        this.textView = textView;
        this.radioButton = radioButton;
    }

    @NonNull
    public static RadioItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent) {
        // attachToRoot is false, so the caller adds the row to parent; parent only supplies layout
        // params.
        View root = inflater.inflate(2131493184, parent, false);
        int id;
        missingId: {
            id = 2131296933;
            TextView textView = (TextView) ViewBindings.findChildViewById(root, id);
            if (textView == null) {
                break missingId;
            }

            id = 2131297070;
            AppCompatRadioButton radioButton = (AppCompatRadioButton) ViewBindings.findChildViewById(root, id);
            if (radioButton == null) {
                break missingId;
            }

            return new RadioItemBinding((LinearLayout) root, textView, radioButton);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
