package adapters;

import app.post.ui.PlayerViewHolder;
import app.post.ui.PostFeedAdapter;

import widgets.LongClickLayoutListener;

/** The long-press listener of a feed post's like button: the feed (target) and the post's row. */
public final class AdapterCallback implements LongClickLayoutListener {
    public final PostFeedAdapter target;
    public final PlayerViewHolder holder;

    public AdapterCallback(PostFeedAdapter target, PlayerViewHolder holder) {
        this.target = target;
        this.holder = holder;
    }
}
