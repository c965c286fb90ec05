/*
 * Holds the topics row's binding and the adapter it belongs to; the binding's root view becomes
 * this holder's item view.
 */
package app.post.ui;

import topic.TopicsItemBinding;

/** The feed's topics row. */
public final class SimpleViewHolder extends BaseViewHolder {
    public final PostFeedAdapter adapter;
    public final TopicsItemBinding binding;

    public SimpleViewHolder(PostFeedAdapter adapter, TopicsItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
