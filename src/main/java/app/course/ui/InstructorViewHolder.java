/*
 * Row holder whose item view is the InstructorItemBinding root, cast to ConstraintLayout. It keeps
 * the binding for later binds.
 */
package app.course.ui;

import databinding.InstructorItemBinding;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class InstructorViewHolder extends ViewHolder {
    public final InstructorItemBinding binding;

    public InstructorViewHolder(InstructorItemBinding instructorItemBinding) {
        super((ConstraintLayout) instructorItemBinding.root);
        this.binding = instructorItemBinding;
    }
}
