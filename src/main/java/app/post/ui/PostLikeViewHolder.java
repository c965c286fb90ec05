/*
 * Holds one post's like row and shows the post's like count and liked state.
 */
package app.post.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.PageLayoutBinding;
import com.garlavio.data.Post;
import kotlin.jvm.internal.Intrinsics;

public final class PostLikeViewHolder extends RecyclerView.ViewHolder {
    public final PageLayoutBinding binding;

    /**
     * A null like count is shown as "0". The icon is one of two drawables chosen by isPostLike, so
     * each bind resets both views on a recycled row.
     */
    public final void bindPost(Post post) {
        Intrinsics.checkNotNullParameter(post, "post");
        PageLayoutBinding pageLayoutBinding = this.binding;
        TextView textView = pageLayoutBinding.countText;
        Integer likeCount = post.getLikeCount();
        textView.setText(likeCount != null ? likeCount.toString() : "0");
        boolean isPostLike = post.isPostLike();
        ImageView imageView = (ImageView) pageLayoutBinding.extraView;
        imageView.setImageResource(isPostLike ? 2131231342 : 2131231341);
    }

    public PostLikeViewHolder(PageLayoutBinding binding) {
        super((ConstraintLayout) binding.header);
        this.binding = binding;
    }
}
