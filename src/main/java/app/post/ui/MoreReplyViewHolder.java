/*
 * Binds one nested reply row from the replyReply data of a CommentItem, in the same way as the
 * comment-reply holder. Shared adapter helpers handle the status, the content, the read-more text,
 * the like count, the reply toggle and the long press. This holder sets the nickname highlight,
 * the relative time, the avatar and the reply button listener. The row shows either the full reply
 * or only a notice, depending on the status. Only the top divider is updated here; the bottom
 * divider is never set in this holder.
 */
package app.post.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.CommentItemViews;
import app.binding.UserItemBinding;
import app.common2.AppUtils2;
import app.interaction.CommentItem;

import com.garlavio.data.ReplyReply;
import com.garlavio.ui.views.YYAvatarView;

import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class MoreReplyViewHolder extends ReplyItemHolder {
    public final CommentAdapter2 adapter;
    public final UserItemBinding binding;

    public MoreReplyViewHolder(CommentAdapter2 adapter, UserItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public final void bindData(CommentItem data) {
        Intrinsics.checkNotNullParameter(data, "data");
        UserItemBinding binding = this.binding;
        CommentAdapter2.bindReplyStatus(this.adapter, data, this, binding.infoLayout);
        CommentItemViews infoLayout = binding.infoLayout;
        CommentAdapter2.bindCommentItem(this.adapter, infoLayout.contentText, data, infoLayout.readMoreText, this);
        CommentAdapter2.bindGradientBackground(this.adapter, infoLayout.readMoreText, this);
        TextView nicknameText = infoLayout.nicknameText;
        ReplyReply replyReply = data.replyReply;
        // A missing nested reply or nickname becomes an empty string, so bindNickname always
        // receives non-null text.
        String moreReplyUserNickName = replyReply != null ? replyReply.getMoreReplyUserNickName() : null;
        if (moreReplyUserNickName == null) {
            moreReplyUserNickName = "";
        }
        ReplyReply replyReply2 = data.replyReply;
        String moreReplyUserIdentityType = replyReply2 != null ? replyReply2.getMoreReplyUserIdentityType() : null;
        // Certified and official users get a highlighted nickname.
        boolean highlighted;
        // Upper-casing with Locale.ROOT makes the match case-insensitive. A null type compares as
        // null and is never highlighted.
        if (Intrinsics.areEqual(moreReplyUserIdentityType != null ? moreReplyUserIdentityType.toUpperCase(Locale.ROOT) : null, "CERTIFIED")) {
            highlighted = true;
        } else {
            ReplyReply replyReply3 = data.replyReply;
            String identityType = replyReply3 != null ? replyReply3.getMoreReplyUserIdentityType() : null;
            highlighted = Intrinsics.areEqual(identityType != null ? identityType.toUpperCase(Locale.ROOT) : null, "OFFICIAL");
        }
        this.adapter.bindNickname(nicknameText, moreReplyUserNickName, highlighted);
        TextView textView = infoLayout.timeText;
        ReplyReply replyReply4 = data.replyReply;
        Long moreReplyTime;
        // A missing time falls back to 0L before it reaches formatTimeAgo.
        textView.setText(AppUtils2.formatTimeAgo(this.adapter.context, replyReply4 != null && (moreReplyTime = replyReply4.getMoreReplyTime()) != null ? moreReplyTime.longValue() : 0L));
        YYAvatarView yYAvatarView = binding.avatar;
        ReplyReply replyReply5 = data.replyReply;
        String moreReplyUserAvatarUrl = replyReply5 != null ? replyReply5.getMoreReplyUserAvatarUrl() : null;
        ReplyReply replyReply6 = data.replyReply;
        this.adapter.loadAvatar(yYAvatarView, moreReplyUserAvatarUrl, replyReply6 != null ? replyReply6.getMoreReplyUserId() : null);
        CommentAdapter2.bindLikeCount(infoLayout.likeCountText, infoLayout.contentText, infoLayout.replyButton.getId(), data);
        CommentAdapter2.bindReplyToggle(this.adapter, infoLayout.replyToggleText, data);
        View replyButton = infoLayout.replyButton;
        getBindingAdapterPosition();
        replyButton.setOnClickListener(new CommentClickListener3(this, this.adapter, 2));
        ReplyReply replyReply7 = data.replyReply;
        View nameText = binding.nameText;
        // An empty or missing status is handled like "NORMAL", so the full reply is shown.
        if (TextUtils.isEmpty(replyReply7 != null ? replyReply7.getMoreReplyStatus() : null)) {
            yYAvatarView.setVisibility(View.VISIBLE);
            infoLayout.replyContainer.setVisibility(View.VISIBLE);
            nameText.setVisibility(View.GONE);
        } else {
            ReplyReply replyReply8 = data.replyReply;
            // An exact, case-sensitive match; any other non-empty status shows only the notice.
            if (Intrinsics.areEqual(replyReply8 != null ? replyReply8.getMoreReplyStatus() : null, "NORMAL")) {
                yYAvatarView.setVisibility(View.VISIBLE);
                infoLayout.replyContainer.setVisibility(View.VISIBLE);
                nameText.setVisibility(View.GONE);
            } else {
                // A removed reply shows only the notice text.
                yYAvatarView.setVisibility(View.GONE);
                infoLayout.replyContainer.setVisibility(View.GONE);
                nameText.setVisibility(View.VISIBLE);
                infoLayout.likeCountText.setVisibility(View.GONE);
            }
        }
        this.adapter.applyReplyBackground(infoLayout, data);
        // indexOf returns -1 when data is not in the adapter's comments list, and that value is
        // passed on unchanged.
        CommentAdapter2.updateSeparatorVisibility(this.adapter, binding.dividerTop, this.adapter.comments.indexOf(data));
        CommentAdapter2.bindLongClick(this.adapter, infoLayout.contentLayout, (View) infoLayout.touchTarget, data);
    }
}
