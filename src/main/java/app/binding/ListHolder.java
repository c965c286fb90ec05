package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.widgets.AlbumItemBinding;

/**
 * rootView is accepted but not stored; only the list and the divider binding are kept.
 */
public final class ListHolder {
    public final RecyclerView listView;
    public final AlbumItemBinding divider;
    /** The title bar under the names the folded vote comments screen reads. */
    public final AlbumItemBinding toolbarBinding;
    public final AlbumItemBinding dataSource;

    /** The list and the title bar under the names the groups screen reads. */
    public final RecyclerView recyclerView;
    public final TitleBar titleBar;

    public ListHolder(ConstraintLayout rootView, RecyclerView listView, AlbumItemBinding divider) {
        this.listView = listView;
        this.divider = divider;
        this.toolbarBinding = divider;
        this.dataSource = divider;
        this.recyclerView = listView;
        this.titleBar = new TitleBar(divider.root, divider.divider);
    }

    /** A title bar: the Title view and the divider under it. */
    public static final class TitleBar {
        public final Object title;
        public final Object divider;

        public TitleBar(Object title, Object divider) {
            this.title = title;
            this.divider = divider;
        }
    }
}
