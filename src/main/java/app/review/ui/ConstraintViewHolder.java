package app.review.ui;

import app.binding.TransformAnimator;

import L1.h0_2;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintViewHolder extends h0_2 {
    public final TransformAnimator binding;

    /**
     * The skewMatrix of the animator must be a ConstraintLayout, or the cast throws before super
     * runs.
     */
    public ConstraintViewHolder(TransformAnimator transformAnimator) {
        super((ConstraintLayout) transformAnimator.skewMatrix);
        this.binding = transformAnimator;
    }
}
