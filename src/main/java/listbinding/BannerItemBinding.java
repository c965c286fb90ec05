package listbinding;

import android.view.ViewGroup;

/**
 * Views of several small layouts (R8 merged their bindings into one class): a root and the one
 * view a screen fills, named by what it holds. kind names the layout: 21 the instructor's course
 * list, 28 the course tab's horizontal row (recyclerView), 15 the full-screen player (player), 25
 * the web page fragment (errorState and container).
 */
public final class BannerItemBinding {
    public final ViewGroup root;
    public final int kind;
    public Object recyclerView;
    public Object player;
    public Object errorState;
    public Object container;

    public BannerItemBinding(ViewGroup root, int kind, Object view) {
        this.root = root;
        this.kind = kind;
        if (kind == 15) {
            this.player = view;
        } else {
            this.recyclerView = view;
        }
    }

    public BannerItemBinding(ViewGroup root, Object errorState, Object container, int kind) {
        this.root = root;
        this.kind = kind;
        this.errorState = errorState;
        this.container = container;
    }
}
