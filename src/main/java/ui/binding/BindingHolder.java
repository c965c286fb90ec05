/*
 * Wraps a RelativeItemBinding as a RecyclerView view holder whose item view is the binding's root
 * view.
 */
package ui.binding;

import app.binding.RelativeItemBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 持有 RelativeItemBinding 的 holder。
 */
public final class BindingHolder extends RecyclerView.ViewHolder {

    public final RelativeItemBinding binding;

    public BindingHolder(RelativeItemBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
