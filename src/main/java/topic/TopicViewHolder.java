/*
 * Holds a topic row's view binding and uses its root view as the item view, which gives the
 * adapter access to the row's text and icon views.
 */
package topic;

import app.binding.IconItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class TopicViewHolder extends RecyclerView.ViewHolder {
    public final IconItemBinding binding;

    public TopicViewHolder(IconItemBinding iconItemBinding) {
        super(iconItemBinding.rootView);
        this.binding = iconItemBinding;
    }
}
