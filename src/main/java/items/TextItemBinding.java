/*
 * Section-title row binding: inflate builds it from item_section_title, and getRoot returns the
 * same TextView that titleText holds, so callers style and attach one view.
 */
package items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garlavio.R;

/**
 * Binding of a one-line section title: the layout is the TextView itself (titleText).
 */
public final class TextItemBinding implements ViewBinding {
    public final TextView titleText;

    public TextItemBinding(TextView titleText) {
        this.titleText = titleText;
    }

    public static TextItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast relies on item_section_title having a TextView as its root; any other root type
        // throws ClassCastException here.
        return new TextItemBinding((TextView) inflater.inflate(R.layout.item_section_title, parent, attachToParent));
    }

    @Override
    public View getRoot() {
        return this.titleText;
    }
}
