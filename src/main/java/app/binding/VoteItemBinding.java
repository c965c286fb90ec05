package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Seven views of one of several layouts under one class (R8 merged their bindings): the vote row
 * of a product's vote detail, the video sign-in screen, the change-password form and the vote
 * comment list. The root is b; the other views keep the letters their screens read them by, and
 * callers cast each to the view type they bound. Screens that look their views up themselves fill
 * the fields directly.
 */
public final class VoteItemBinding implements ViewBinding {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;

    public VoteItemBinding() {
    }

    public VoteItemBinding(View root, Object a, Object c, Object d, Object e, Object f, Object g) {
        this.b = root;
        this.a = a;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }

    @Override
    public View getRoot() {
        return (View) this.b;
    }
}
