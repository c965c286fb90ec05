package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of a page that is one list (fragment_discovery_featured).
 */
public final class RecyclerAdapterHelper {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;

    public RecyclerAdapterHelper(ConstraintLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }
}
