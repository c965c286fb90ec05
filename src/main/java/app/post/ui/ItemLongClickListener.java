/*
 * Handles long presses on comment rows and on vote-comment rows. Type 0 casts the holder and
 * adapter to the comment classes, and any other value casts them to the vote-comment classes. Both
 * branches use the position captured at construction, check that the holder is still attached and
 * that the position is inside the list, then pass that list item to the adapter's long-click
 * callback. Both always return true, so the press counts as consumed even when nothing is
 * delivered.
 */
package app.post.ui;


import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.comments.VoteCommentAdapter;
import app.comments.VoteCommentViewHolder;

import java.util.ArrayList;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final int type;
    public final RecyclerView.ViewHolder holder;
    public final int position;
    public final RecyclerView.Adapter owner;

    /**
     * The position is the second argument and the type is the last one.
     */
    public ItemLongClickListener(RecyclerView.ViewHolder holder, int n10, RecyclerView.Adapter adapter, int n11) {
        this.type = n11;
        this.holder = holder;
        this.position = n10;
        this.owner = adapter;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.type) {
            case 0: {
                RecyclerView.ViewHolder commentViewHolder = (CommentViewHolder) this.holder;
                CommentAdapter commentAdapter = (CommentAdapter) this.owner;
                // the holder's position in its RecyclerView, -1 when detached
                if (commentViewHolder.getAbsoluteAdapterPosition() >= 0) {
                    ArrayList comments = commentAdapter.comments;
                    int size = comments.size();
                    int position = this.position;
                    // The captured position can outlive a shrinking list; with 5 items, position 5
                    // fails this test and the callback is skipped rather than get throwing.
                    if (position < size) {
                        Object item = comments.get(position);
                        commentAdapter.longClickListener.invoke(item);
                    }
                }
                return true;
            }
            default: {
                RecyclerView.ViewHolder voteCommentViewHolder = (VoteCommentViewHolder) this.holder;
                VoteCommentAdapter voteCommentAdapter = (VoteCommentAdapter) this.owner;
                // The same attached-and-in-range check as the comment branch, applied to the
                // vote-comment list.
                if (voteCommentViewHolder.getAbsoluteAdapterPosition() >= 0) {
                    ArrayList comments = voteCommentAdapter.comments;
                    int size = comments.size();
                    int position = this.position;
                    if (position < size) {
                        Object item = comments.get(position);
                        voteCommentAdapter.longClickListener.invoke(item);
                    }
                }
                return true;
            }
        }
    }
}
