/*
 * Holds one user card binding for UserFollowAdapter; the card root is cast to ConstraintLayout,
 * which throws if the layout's root is anything else.
 */
package app.list.adapters;

import androidx.recyclerview.widget.RecyclerView;

import androidx.constraintlayout.widget.ConstraintLayout;

import items.InstructorItemBinding;

public final class UserCardViewHolder extends RecyclerView.ViewHolder {
    public final InstructorItemBinding binding;

    public UserCardViewHolder(InstructorItemBinding instructorItemBinding) {
        super((ConstraintLayout) instructorItemBinding.rootLayout);
        this.binding = instructorItemBinding;
    }
}
