package app.user.list;

import app.binding.LessonItemBinding;

import app.recycler.RecyclerHolder;

/**
 * Keeps the binding. Its root becomes the holder's item view.
 */
public final class TextItemViewHolder extends RecyclerHolder {
    public final LessonItemBinding binding;

    public TextItemViewHolder(LessonItemBinding lessonItemBinding) {
        super(lessonItemBinding.root);
        this.binding = lessonItemBinding;
    }
}
