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

    public ListHolder(ConstraintLayout rootView, RecyclerView listView, AlbumItemBinding divider) {
        this.listView = listView;
        this.divider = divider;
        this.toolbarBinding = divider;
        this.dataSource = divider;
    }
}
