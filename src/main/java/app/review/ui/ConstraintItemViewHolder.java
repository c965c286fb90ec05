package app.review.ui;

import app.binding.ApiHandle;

import L1.h0_2;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintItemViewHolder extends h0_2 {
    public final ApiHandle binding;

    /**
     * The binding root must be a ConstraintLayout, or the cast throws.
     */
    public ConstraintItemViewHolder(ApiHandle binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
