/*
 * Shows a single header row with the post's comment count, the current user's avatar and a
 * clickable container. The row exists only while visible is true and postDetail reports at least
 * one comment. onCreateViewHolder builds the binding from the inflated layout and onBindViewHolder
 * fills it from postDetail.
 */
package app.post.ui;

import com.bumptech.glide.Glide;
import recycler.RefreshableAdapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlavio.data.PostDetail;
import com.garlavio.post.pages.PostActivity;
import com.garlavio.ui.views.YYRoundedImageView;

import app.clicks.ClickDispatcher;
import app.dispatch3.AccountDeleteBinding;
import app.post.PostActivityAction;
import app.common2.UserSession;
import androidx.viewbinding.ViewBindings;
import app.tracking.Analytics;

public final class CommentCountAdapter extends RefreshableAdapter<CommentCountViewHolder> {
    /**
     * Together with postDetail, decides through getItemCount whether the row is shown at all.
     */
    public boolean visible;
    public PostDetail postDetail;
    public final PostActivity activity;
    public final PostActivityAction listener;

    public CommentCountAdapter(PostActivity postActivity, PostActivityAction postActivityAction) {
        this.activity = postActivity;
        this.listener = postActivityAction;
    }

    @Override
    public int getItemCount() {
        PostDetail postDetail;
        // Gives 1 only when all three conditions hold. A post with 0 comments, or a null
        // postDetail, gives 0, so no holder is created or bound.
        return this.visible && (postDetail = this.postDetail) != null && postDetail.getCommentCount() > 0 ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(CommentCountViewHolder holder, int position) {
        PostDetail postDetail = this.postDetail;
        AccountDeleteBinding accountDeleteBinding = holder.binding;
        if (postDetail != null) {
            // With 12 comments the count text reads "(12)".
            StringBuilder sb2 = new StringBuilder("(");
            sb2.append(postDetail.getCommentCount());
            sb2.append(")");
            ((TextView) accountDeleteBinding.commentCountText).setText(sb2.toString());
            // Plural label when there is more than one comment
            ((TextView) accountDeleteBinding.labelText).setText(this.activity.getString(postDetail.getCommentCount() > 1 ? 2131886240 : 2131886237));
        }
        ((LinearLayout) accountDeleteBinding.container).setOnClickListener(new ClickDispatcher(18, this));
        View itemView = holder.itemView;
        // The avatar comes from the session rather than from postDetail, so it is loaded even when
        // postDetail is null.
        Glide.with(itemView).load(UserSession.getAvatarUrl()).placeholder(2131231366).into((YYRoundedImageView) accountDeleteBinding.avatar);
    }

    @Override
    public CommentCountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewInflate = Analytics.inflate(parent, 2131493174, parent, false);
        // missingId always holds the ID being looked up, so the exception below names the first
        // required child that is absent. Each lookup runs only after the previous one succeeded.
        int missingId = 2131296468;
        TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, 2131296468);
        if (textView != null) {
            missingId = 2131296470;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131296470);
            if (textView2 != null) {
                missingId = 2131296472;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate, 2131296472);
                if (linearLayout != null) {
                    missingId = 2131297473;
                    YYRoundedImageView yYRoundedImageView = (YYRoundedImageView) ViewBindings.findChildViewById(viewInflate, 2131297473);
                    if (yYRoundedImageView != null) {
                        return new CommentCountViewHolder(new AccountDeleteBinding((ConstraintLayout) viewInflate, textView, textView2, linearLayout, yYRoundedImageView));
                    }
                }
            }
        }
        // Reached only when a required child view is missing from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }
}
