/*
 * A plain footer holder that only passes its view to RecyclerView.ViewHolder.
 */
package app.post.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PostFooterHolder
extends RecyclerView.ViewHolder {
    public PostFooterHolder(View view) {
        super(view);
    }
}
