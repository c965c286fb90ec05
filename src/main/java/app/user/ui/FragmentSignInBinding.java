package app.user.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.garlavio.R;

/**
 * Binding of the profile tab container: a frame holding the navigation host that switches between
 * the signed-in and signed-out pages.
 */
public final class FragmentSignInBinding implements ViewBinding {
    public final FrameLayout root;

    public FragmentSignInBinding(FrameLayout root) {
        this.root = root;
    }

    public static FragmentSignInBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_sign_in, parent, attachToParent);
        return new FragmentSignInBinding((FrameLayout) view);
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
