/*
 * Row holder for a post card; it keeps the inflated BindingHolder and uses its container view as
 * the item view.
 */
package app.post.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.BindingHolder;

import com.garlavio.base.view.RoundedConstraintLayout;

public final class PostViewHolder extends RecyclerView.ViewHolder {

    public final BindingHolder binding;

    public PostViewHolder(BindingHolder binding) {
        super((RoundedConstraintLayout) binding.container);
        this.binding = binding;
    }
}
