package app.comments;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.common2.UserSession;
import app.core.AppUtils;

import com.garlavio.data.VoteComment;
import com.garlavio.user.pages.UserProfileActivity;

import java.util.List;

/**
 * Clicks on a vote comment row, by type: 0 opens the comment author's profile, 1 the profile of
 * the author of the reply shown under it, 2 (the reply button) opens the reply input for the
 * comment. The signed-in user's own id opens their own profile page.
 */
public final class CommentClickListener implements View.OnClickListener {
    public final VoteCommentViewHolder holder;
    public final VoteCommentAdapter adapter;
    public final int type;

    public CommentClickListener(VoteCommentViewHolder holder, VoteCommentAdapter adapter, int type) {
        this.holder = holder;
        this.adapter = adapter;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        int position = this.holder.getBindingAdapterPosition();
        if (position < 0 || position >= this.adapter.comments.size()) {
            return;
        }
        VoteComment comment = this.adapter.comments.get(position);
        if (this.type == 2) {
            this.adapter.getMoreListener().invoke(comment);
            return;
        }
        String userId = comment.getUserId();
        if (this.type == 1) {
            List<VoteComment> replies = comment.getReplyList();
            userId = replies != null && !replies.isEmpty() ? replies.get(0).getUserId() : null;
        }
        if (userId == null) {
            return;
        }
        Context context = view.getContext();
        if (UserSession.isLoggedIn() && UserSession.isCurrentUser(userId)) {
            AppUtils.openProfile(context);
        } else {
            context.startActivity(new Intent(context, UserProfileActivity.class).putExtra("user_id", userId));
        }
    }
}
