package app.forms;

import android.view.View;
import android.widget.EditText;

import androidx.viewbinding.ViewBindings;

/**
 * Binding of a form screen (root, its first view, a nested form item, its content view and its
 * title bar binding) and, through bind, of one included form item: an EditItem whose content is
 * its EditText.
 */
public final class FormItemsBinding {
    public final View root;
    public final Object firstView;
    public final Object nested;
    public final Object content;
    public final Object header;

    public FormItemsBinding(View root, Object firstView, Object nested, Object content, Object header) {
        this.root = root;
        this.firstView = firstView;
        this.nested = nested;
        this.content = content;
        this.header = header;
    }

    public static FormItemsBinding bind(View view) {
        EditText editText = ViewBindings.findChildViewById(view, 2131297347);
        if (editText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131297347)));
        }
        return new FormItemsBinding(view, view, null, editText, null);
    }
}
