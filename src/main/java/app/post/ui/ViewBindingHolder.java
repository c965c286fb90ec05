package app.post.ui;

import L1.h0_2;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ApiHandle;

public final class ViewBindingHolder extends h0_2 {
    public final ApiHandle binding;

    public ViewBindingHolder(ApiHandle binding) {
        // The binding's root layout is passed to the superclass constructor.
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
