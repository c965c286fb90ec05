/*
 * Keeps the CommunityBinding of one search row and uses its root LinearLayout as the itemView, so
 * binding code reaches each child view directly.
 */
package app.course.list;

import app.binding.CommunityBinding;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.LinearLayout;

public final class VideoItemViewHolder extends RecyclerView.ViewHolder {
    public final CommunityBinding binding;

    public VideoItemViewHolder(CommunityBinding communityBinding) {
        super((LinearLayout) communityBinding.root);
        this.binding = communityBinding;
    }
}
