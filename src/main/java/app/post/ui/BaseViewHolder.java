package app.post.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the post feed: the topics row or a post. */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
