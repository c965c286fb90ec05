/*
 * Supplies at most one footer row to a RecyclerView, and hasFooter decides whether getItemCount
 * reports one item or none. onCreateViewHolder inflates the footer layout into a PostFooterHolder.
 * onBindViewHolder attaches a ClickDispatcher built from the value 17 and this adapter, which
 * holds listener.
 */
package app.post.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.post.pages.PostActivity;

import app.tracking.Analytics;
import app.clicks.ClickDispatcher;
import app.post.PostActivityAction;

public final class PostFooterAdapter
extends RecyclerView.Adapter {
    public final PostActivityAction listener;
    /**
     * Starts false, so there is no footer until it is set. After changing it, the RecyclerView
     * must be notified, or its item count goes stale.
     */
    public boolean hasFooter;

    public PostFooterAdapter(PostActivity postActivity, PostActivityAction postActivityAction) {
        this.listener = postActivityAction;
    }

    @Override
    public final int getItemCount() {
        return this.hasFooter ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerView.ViewHolder postFooterHolder = (PostFooterHolder) holder;
        ClickDispatcher clickDispatcher = new ClickDispatcher(17, this);
        postFooterHolder.itemView.setOnClickListener(clickDispatcher);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = Analytics.inflate(parent, 2131493162, parent, false);
        // An inflation that returns null is reported as a NullPointerException naming rootView;
        // otherwise the root must be a LinearLayout.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        LinearLayout layout = (LinearLayout) view;
        return new PostFooterHolder(layout);
    }
}
