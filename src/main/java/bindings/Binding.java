package bindings;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of a layout that is one container (kind 3: the option list dialog, whose rounded list
 * is the target rows are added to).
 */
public final class Binding implements ViewBinding {
    public final int kind;
    public final View target;

    public Binding(int kind, View target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public View getRoot() {
        return this.target;
    }
}
