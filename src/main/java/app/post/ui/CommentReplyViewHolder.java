/*
 * Binds one reply row in a comment list from the reply data of a CommentItem. The adapter's shared
 * helpers fill the status, the content, the read-more text, the like count, the reply toggle and
 * the long press. This holder itself sets the nickname highlight, the relative time, the avatar
 * and the reply button listener. The row shows either the full reply or only a notice, depending
 * on the reply status. The bottom divider depends on the next entry in the adapter's comment list,
 * so this item should already be in that list when bindData runs.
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

import com.garlavio.data.CommentReply;
import com.garlavio.ui.views.YYAvatarView;

import java.util.List;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

/**
 * The adapter supplies the context, the comments list and the shared bind helpers that bindData
 * calls.
 */
public final class CommentReplyViewHolder extends ReplyItemHolder {
    public final CommentAdapter2 adapter;
    public final UserItemBinding binding;

    public CommentReplyViewHolder(CommentAdapter2 adapter, UserItemBinding binding) {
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
        CommentReply commentReply = data.reply;
        // A missing reply or a missing nickname becomes an empty string, so bindNickname always
        // receives non-null text.
        String replyUserNickName = commentReply != null ? commentReply.getReplyUserNickName() : null;
        if (replyUserNickName == null) {
            replyUserNickName = "";
        }
        CommentReply commentReply2 = data.reply;
        String replyUserIdentityType = commentReply2 != null ? commentReply2.getReplyUserIdentityType() : null;
        // Certified and official users get a highlighted nickname.
        boolean highlighted;
        // The identity type is upper-cased with Locale.ROOT, so "certified" and "Certified" both
        // match. A null type compares as null and never matches.
        if (Intrinsics.areEqual(replyUserIdentityType != null ? replyUserIdentityType.toUpperCase(Locale.ROOT) : null, "CERTIFIED")) {
            highlighted = true;
        } else {
            CommentReply commentReply3 = data.reply;
            String identityType = commentReply3 != null ? commentReply3.getReplyUserIdentityType() : null;
            highlighted = Intrinsics.areEqual(identityType != null ? identityType.toUpperCase(Locale.ROOT) : null, "OFFICIAL");
        }
        this.adapter.bindNickname(nicknameText, replyUserNickName, highlighted);
        TextView textView = infoLayout.timeText;
        CommentReply commentReply4 = data.reply;
        Long replyTime;
        // A reply with no time falls back to 0L, which is what formatTimeAgo then receives.
        textView.setText(AppUtils2.formatTimeAgo(this.adapter.context, commentReply4 != null && (replyTime = commentReply4.getReplyTime()) != null ? replyTime.longValue() : 0L));
        CommentAdapter2.bindLikeCount(infoLayout.likeCountText, infoLayout.contentText, infoLayout.replyButton.getId(), data);
        YYAvatarView yYAvatarView = binding.avatar;
        CommentReply commentReply5 = data.reply;
        String replyUserAvatarUrl = commentReply5 != null ? commentReply5.getReplyUserAvatarUrl() : null;
        CommentReply reply2 = data.reply;
        this.adapter.loadAvatar(yYAvatarView, replyUserAvatarUrl, reply2 != null ? reply2.getReplyUserId() : null);
        CommentAdapter2.bindReplyToggle(this.adapter, infoLayout.replyToggleText, data);
        View replyButton = infoLayout.replyButton;
        getBindingAdapterPosition();
        replyButton.setOnClickListener(new CommentClickListener3(this, this.adapter, 2));
        CommentReply commentReply6 = data.reply;
        View nameText = binding.nameText;
        // An empty or missing status is handled the same way as "NORMAL": the avatar and the reply
        // container are shown and the notice text is hidden.
        if (TextUtils.isEmpty(commentReply6 != null ? commentReply6.getReplyStatus() : null)) {
            yYAvatarView.setVisibility(View.VISIBLE);
            infoLayout.replyContainer.setVisibility(View.VISIBLE);
            nameText.setVisibility(View.GONE);
        } else {
            CommentReply commentReply7 = data.reply;
            // The status is compared exactly, with no case folding, unlike the identity type. Any
            // other non-empty value takes the notice-only branch.
            if (Intrinsics.areEqual(commentReply7 != null ? commentReply7.getReplyStatus() : null, "NORMAL")) {
                yYAvatarView.setVisibility(View.VISIBLE);
                infoLayout.replyContainer.setVisibility(View.VISIBLE);
                nameText.setVisibility(View.GONE);
            } else {
                // A removed reply shows only the notice text.
                yYAvatarView.setVisibility(View.GONE);
                infoLayout.replyContainer.setVisibility(View.GONE);
                infoLayout.likeCountText.setVisibility(View.GONE);
                nameText.setVisibility(View.VISIBLE);
            }
        }
        this.adapter.applyReplyBackground(infoLayout, data);
        List comments = this.adapter.comments;
        // indexOf matches with equals and returns -1 when the item is not in the list.
        int indexOf = comments.indexOf(data);
        CommentAdapter2.updateSeparatorVisibility(this.adapter, binding.dividerTop, indexOf);
        // The bottom divider is visible only when a next item exists and that item has a
        // replyReply. For example, with 5 items and indexOf 4, the check 4 <= 4 makes it
        // INVISIBLE, which still keeps its layout space.
        binding.dividerBottom.setVisibility((comments.size() - 1 <= indexOf || ((CommentItem) comments.get(indexOf + 1)).replyReply == null) ? View.INVISIBLE : View.VISIBLE);
        CommentAdapter2.bindLongClick(this.adapter, infoLayout.contentLayout, (View) infoLayout.touchTarget, data);
    }
}
