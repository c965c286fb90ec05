/*
 * Holds a title text, a list and a title bar under two sets of names. Each constructor sets every
 * field, so textView and titleText, recyclerView and listView, and titleBar and dataSource always
 * point at the same objects.
 */
package app.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.widgets.AlbumItemBinding;

public final class ListHeaderHolder {
    public final TextView titleText;
    public final RecyclerView listView;
    public final AlbumItemBinding dataSource;
    /** The same three views under the names the languages screen reads. */
    public final TextView textView;
    public final RecyclerView recyclerView;
    public final AlbumItemBinding titleBar;

    public ListHeaderHolder(ConstraintLayout rootView, TextView titleText, RecyclerView listView, AlbumItemBinding dataSource) {
        this.titleText = titleText;
        this.listView = listView;
        this.dataSource = dataSource;
        this.textView = titleText;
        this.recyclerView = listView;
        this.titleBar = dataSource;
    }

    /**
     * Overload that takes the list before the text and gives the same result; both constructors
     * drop rootView.
     */
    public ListHeaderHolder(ConstraintLayout rootView, RecyclerView listView, TextView titleText, AlbumItemBinding dataSource) {
        this.listView = listView;
        this.titleText = titleText;
        this.dataSource = dataSource;
        this.textView = titleText;
        this.recyclerView = listView;
        this.titleBar = dataSource;
    }
}
