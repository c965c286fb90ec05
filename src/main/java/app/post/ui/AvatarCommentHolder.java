/*
 * Shows a comment row carrying the signed-in user's own avatar. On each bind it sets a click
 * listener of kind 12 that is tied to this holder and the adapter. It then uses Glide to load the
 * avatar URL from UserSession into the status view, with a placeholder drawable shown until the
 * load finishes. Last, it asks the adapter to set the divider's visibility from the item's index
 * in the adapter's comments list.
 */
package app.post.ui;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.clicks.SwitchClickListener;
import app.common2.UserSession;
import app.dispatch3.AccountDeleteBinding;
import app.interaction.CommentItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.garlavio.ui.views.YYAvatarView;

import kotlin.jvm.internal.Intrinsics;

public final class AvatarCommentHolder extends CommentViewHolder {

    public final CommentAdapter2 adapter;
    public final AccountDeleteBinding binding;

    public AvatarCommentHolder(CommentAdapter2 adapter, AccountDeleteBinding accountDeleteBinding) {
        super((ConstraintLayout) accountDeleteBinding.root);
        this.adapter = adapter;
        Intrinsics.checkNotNullExpressionValue(accountDeleteBinding.root, "getRoot(...)");
        this.binding = accountDeleteBinding;
    }

    @Override
    public final void bindData(CommentItem data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // The listener is set on every bind because holders are recycled, so it must always refer
        // to the current adapter and holder.
        itemView.setOnClickListener(new SwitchClickListener(this, 12, adapter));

        CommentAdapter2 commentAdapter2 = adapter;
        Context context = commentAdapter2.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // Glide is scoped to the adapter's context, so the load follows that context's lifecycle.
        RequestManager requestManager = Glide.with(context);
        Intrinsics.checkNotNullExpressionValue(requestManager, "with(...)");
        ((RequestBuilder) requestManager.load(UserSession.getAvatarUrl()).placeholder(2131231366)).into((YYAvatarView) binding.statusView);

        CommentAdapter2 commentAdapter21 = adapter;
        // indexOf compares with equals and returns the first match, or -1 when the item is absent;
        // that index is passed through unchanged.
        CommentAdapter2.updateSeparatorVisibility(commentAdapter21, (View) binding.divider, commentAdapter21.comments.indexOf(data));
    }
}
