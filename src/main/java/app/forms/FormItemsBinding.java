package app.forms;

import android.view.View;
import android.widget.EditText;

import androidx.viewbinding.ViewBindings;

/**
 * Binding of a form screen (root and four parts, for instance a button, a nested form item, a
 * container and the title bar binding) and, through bind, of one included form item: the EditItem
 * first, its EditText third.
 */
public final class FormItemsBinding {
    public final View root;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public FormItemsBinding(View root, Object first, Object second, Object third, Object fourth) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public static FormItemsBinding bind(View view) {
        EditText editText = ViewBindings.findChildViewById(view, 2131297347);
        if (editText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131297347)));
        }
        return new FormItemsBinding(view, view, null, editText, null);
    }
}
