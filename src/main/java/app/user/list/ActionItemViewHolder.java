/*
 * Keeps a lesson item binding and uses its root as the row view; ActionItemClickListener reads
 * this holder's position on clicks.
 */
package app.user.list;

import app.binding.LessonItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ActionItemViewHolder extends RecyclerView.ViewHolder {
    public final LessonItemBinding binding;

    public ActionItemViewHolder(LessonItemBinding lessonItemBinding) {
        super(lessonItemBinding.root);
        this.binding = lessonItemBinding;
    }
}
