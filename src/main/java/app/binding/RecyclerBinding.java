/*
 * Holds a RecyclerView as a public final field; either constructor can build it, one of them
 * taking the FrameLayout root alongside.
 */
package app.binding;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerBinding {
    public final RecyclerView recyclerView;

    public RecyclerBinding(FrameLayout root,
                           RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public RecyclerBinding(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
