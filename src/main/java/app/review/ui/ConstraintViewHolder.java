/*
 * Row holder over a TransformAnimator binding whose skewMatrix is the ConstraintLayout used as the
 * item view. ActionClickListener casts its holder to this type to read the row position.
 */
package app.review.ui;

import app.binding.TransformAnimator;

import androidx.recyclerview.widget.RecyclerView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintViewHolder extends RecyclerView.ViewHolder {
    public final TransformAnimator binding;

    public ConstraintViewHolder(TransformAnimator transformAnimator) {
        super((ConstraintLayout) transformAnimator.skewMatrix);
        this.binding = transformAnimator;
    }
}
