/*
 * Holds views that the caller has already found and passes in, with no lookups of its own.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The region and province pickers' page: confirm text, back arrow and the list of choices.
 */
public final class SelectionListBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final TextView confirmView;
    @NonNull public final ImageView backView;
    @NonNull public final RecyclerView recyclerView;

    public SelectionListBinding(ConstraintLayout root, TextView confirmView, ImageView backView, RecyclerView recyclerView) {
        this.root = root;
        this.confirmView = confirmView;
        this.backView = backView;
        this.recyclerView = recyclerView;
    }

    /**
     * The covariant return type lets callers get the ConstraintLayout without a cast.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
