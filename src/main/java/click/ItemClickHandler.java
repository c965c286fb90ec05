package click;

import app.post.ui.PlayerViewHolder;
import app.post.ui.PostFeedAdapter;

/**
 * A tap on an image of a post's grid (kind 11): the grid names the image, the feed and the row name
 * the post.
 */
public final class ItemClickHandler {
    public final PostFeedAdapter adapter;
    public final int kind;
    public final PlayerViewHolder holder;

    public ItemClickHandler(PostFeedAdapter adapter, int kind, PlayerViewHolder holder) {
        this.adapter = adapter;
        this.kind = kind;
        this.holder = holder;
    }
}
