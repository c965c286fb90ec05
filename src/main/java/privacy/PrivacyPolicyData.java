package privacy;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of a screen made of a title bar above one container (kind 4: the course progress
 * screen, whose container holds ProgressFragment).
 */
public final class PrivacyPolicyData implements ViewBinding {
    public final View root;
    public final Object toolbar;
    public final int kind;

    /** A title bar alone (kind 6: the group picker's title). */
    public PrivacyPolicyData(int kind, View root) {
        this(root, null, kind);
    }

    public PrivacyPolicyData(View root, Object toolbar, int kind) {
        this.root = root;
        this.toolbar = toolbar;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
