package app.forms;

import android.view.View;
import android.widget.EditText;

import androidx.viewbinding.ViewBindings;

/**
 * Binding of a form screen (root and four parts, for instance a button, a nested form item, a
 * container and the title bar binding) and, through bind, of one included form item: the EditItem
 * first, its EditText third. Screens read the parts positionally (first..fourth) or under their own
 * names, which the constructor fills as well; a dial view fills its own four views.
 */
public final class FormItemsBinding {
    public View root;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    // first part: the form item itself, or the code input of the verify screen
    public Object editItem;
    public Object item;
    public Object mainView;
    // second part: the verify screen's label
    public Object textView;
    // third part: the form item's EditText, or the verify screen's resend button
    public Object editText;
    public Object input;
    public Object contentView;
    public Object actionView;
    // fourth part: the title bar binding
    public Object header;

    // metronome dial
    public Object container;
    public Object leftText;
    public Object valueText;
    public Object rightText;

    public FormItemsBinding() {
    }

    public FormItemsBinding(View root, Object first, Object second, Object third, Object fourth) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.editItem = first;
        this.item = first;
        this.mainView = first;
        this.textView = second;
        this.editText = third;
        this.input = third;
        this.contentView = third;
        this.actionView = third;
        this.header = fourth;
    }

    public static FormItemsBinding bind(View view) {
        EditText editText = ViewBindings.findChildViewById(view, 2131297347);
        if (editText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131297347)));
        }
        return new FormItemsBinding(view, view, null, editText, null);
    }
}
