package app.post.ui;

import binding.PostItemBinding;

import java.util.ArrayList;

/**
 * A post of the feed: its views, the grid of its images (one column shows one image, three columns
 * up to six with a "+N" on the last) and the listener of its inline player.
 */
public final class PlayerViewHolder extends BaseViewHolder {
    public final PostFeedAdapter adapter;
    public final PostItemBinding binding;
    public final ImageGridAdapter state;
    public PlayerListener listener;

    public PlayerViewHolder(PostFeedAdapter adapter, PostItemBinding binding, int columns) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
        this.state = new ImageGridAdapter(columns == 1 ? 1 : 6, new ArrayList<>());
    }
}
