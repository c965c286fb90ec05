/*
 * Holds one filter row whose root layout sends each tap to DispatchClickListener action 0, with
 * this holder and the FilterAdapter, which toggles that row's selected flag.
 */
package app.review.ui;

import app.dispatch3.ImagePreviewBinding;

import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.ui.views.YYConstraintLayout;

public final class ClickableViewHolder extends RecyclerView.ViewHolder {
    public final FilterAdapter adapter;
    public final ImagePreviewBinding binding;

    public ClickableViewHolder(FilterAdapter adapter, ImagePreviewBinding binding) {
        super((YYConstraintLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
        ((YYConstraintLayout) binding.root).setOnClickListener(new DispatchClickListener(this, 0, adapter));
    }
}
