package app.list;

import androidx.recyclerview.widget.RecyclerView;

import app.group.GroupPostFragment;
import app.topic.TopicPostFragment;

/**
 * Scroll listener of the post feeds: when a feed comes to rest, the fragment takes the new visible
 * range (its exposure time and the videos that play). Kind 1 is the topic feed, kind 3 the group
 * feed.
 */
public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Object fragment;

    public ScrollListener(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        if (this.kind == 1) {
            TopicPostFragment.updateVisibleRange((TopicPostFragment) this.fragment);
        } else {
            GroupPostFragment.handleScrollStateChange((GroupPostFragment) this.fragment);
        }
    }
}
