/*
 * Binds a comment row held in CommentItemViews inside the binding, mostly through CommentAdapter2
 * helpers. These fill in the reply status, the content with its gradient, the nickname with a
 * badge flag, the relative time, the like count, the avatar, the reply toggle, the background and
 * the long-click action. Rows whose status is neither empty nor "NORMAL" hide the avatar and
 * content and show a status text instead. The divider is hidden on the last row of the adapter's
 * comments list.
 */
package app.post.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.CommentItemViews;
import app.common2.AppUtils2;
import app.dispatch3.AccountDeleteBinding;
import app.interaction.CommentItem;

import com.garlavio.ui.views.YYAvatarView;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Locale;

public final class CommentItemHolder extends CommentViewHolder {

    public final CommentAdapter2 adapter;
    public final AccountDeleteBinding binding;

    public CommentItemHolder(CommentAdapter2 adapter, AccountDeleteBinding accountDeleteBinding) {
        super((ConstraintLayout) accountDeleteBinding.root);
        this.adapter = adapter;
        Intrinsics.checkNotNullExpressionValue(accountDeleteBinding.root, "getRoot(...)");
        this.binding = accountDeleteBinding;
    }

    @Override
    public final void bindData(CommentItem data) {
        Intrinsics.checkNotNullParameter(data, "data");

        AccountDeleteBinding commentItemViews = binding;
        CommentAdapter2.bindReplyStatus(adapter, data, this, (CommentItemViews) commentItemViews.views);
        CommentAdapter2.bindCommentItem(adapter, ((CommentItemViews) commentItemViews.views).contentText, data, ((CommentItemViews) commentItemViews.views).gradientView, this);
        CommentAdapter2.bindGradientBackground(adapter, ((CommentItemViews) commentItemViews.views).gradientView, this);
        // A null nickname is shown as an empty string. The flag is true when the identity type,
        // upper-cased with Locale.ROOT, is CERTIFIED or OFFICIAL, so "official" matches; a null
        // type gives false.
        adapter.bindNickname(((CommentItemViews) commentItemViews.views).nickname, data.comment.getCommentUserNickName() != null ? data.comment.getCommentUserNickName() : "", Intrinsics.areEqual(data.comment.getCommentUserIdentityType() != null ? data.comment.getCommentUserIdentityType().toUpperCase(Locale.ROOT) : null, "CERTIFIED") || Intrinsics.areEqual(data.comment.getCommentUserIdentityType() != null ? data.comment.getCommentUserIdentityType().toUpperCase(Locale.ROOT) : null, "OFFICIAL"));
        TextView timeText = ((CommentItemViews) commentItemViews.views).timeText;
        Long commentTime = data.comment.getCommentTime();
        // A null comment time is passed to the formatter as 0L.
        timeText.setText(AppUtils2.formatTimeAgo(adapter.context, commentTime != null ? commentTime.longValue() : 0L));
        CommentAdapter2.bindLikeCount(((CommentItemViews) commentItemViews.views).likeCount, ((CommentItemViews) commentItemViews.views).contentText, ((CommentItemViews) commentItemViews.views).replyToggle.getId(), data);
        View view = (View) commentItemViews.avatar;
        adapter.loadAvatar((YYAvatarView) view, data.comment.getCommentUserAvatarUrl(), data.comment.getCommentUserId());
        CommentAdapter2.bindReplyToggle(adapter, ((CommentItemViews) commentItemViews.views).likeText, data);
        TextView replyButton = ((CommentItemViews) commentItemViews.views).replyButton;
        getPosition();
        replyButton.setOnClickListener(new CommentClickListener3(this, adapter, 2));
        // TextUtils.isEmpty treats null as empty, so a missing status is shown as a normal
        // comment.
        if (TextUtils.isEmpty(data.comment.getCommentStatus()) || Intrinsics.areEqual(data.comment.getCommentStatus(), "NORMAL")) {
            ((View) commentItemViews.avatar).setVisibility(View.VISIBLE);
            ((CommentItemViews) commentItemViews.views).contentLayout.setVisibility(View.VISIBLE);
            ((TextView) commentItemViews.statusView).setVisibility(View.GONE);
        } else {
            ((View) commentItemViews.avatar).setVisibility(View.GONE);
            TextView textView4 = (TextView) commentItemViews.statusView;
            ((CommentItemViews) commentItemViews.views).contentLayout.setVisibility(View.GONE);
            textView4.setVisibility(View.VISIBLE);
            ((CommentItemViews) commentItemViews.views).likeCount.setVisibility(View.GONE);
        }
        adapter.applyReplyBackground((CommentItemViews) commentItemViews.views, data);
        CommentAdapter2 commentAdapter2 = adapter;
        List list = adapter.comments;
        int indexOf = list.indexOf(data);
        View view4 = (View) commentItemViews.divider;
        // Example: with 5 comments, the row at index 4 hides its divider and the rows at 0 to 3
        // show it.
        view4.setVisibility(indexOf == list.size() - 1 ? View.GONE : View.VISIBLE);
        CommentAdapter2.bindLongClick(commentAdapter2, ((CommentItemViews) commentItemViews.views).container, (View) ((CommentItemViews) commentItemViews.views).actionArea, data);
    }
}
