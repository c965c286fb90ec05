package bindings;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.widgets.AlbumItemBinding;

/**
 * Views of a page that is a title bar over a list (the sheet-music library and a tab's pages).
 */
public final class RecyclerPageBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final AlbumItemBinding titleBar;

    public RecyclerPageBinding(ConstraintLayout root, RecyclerView recyclerView, AlbumItemBinding titleBar) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }
}
