package app.comments

import android.widget.TextView
import app.dispatch3.AccountDeleteBinding
import app.interaction.VoteCommentItem

/**
 * A comment row of the vote comment list: the commenter's avatar, nickname and text, the like
 * state and count, the read-more line and the replying highlight, filled through the adapter's
 * helpers (the same ones its partial updates use).
 */
class FooterViewHolder(
    val adapter: CommentListAdapter,
    val binding: AccountDeleteBinding
) : BindingViewHolder<VoteCommentItem>(binding.root) {
    override fun bind(item: VoteCommentItem) {
        val comment = binding.commentBinding
        with(adapter) {
            (comment.nickNameView as TextView).text = item.comment?.userNickName.orEmpty()
            binding.avatarView.loadAvatar(item.comment?.userAvatarUrl, item.comment?.userId)
            val contentText = comment.contentText as TextView
            contentText.buildCommentText(item)
            (comment.likeText as TextView).updateLikeColor(item)
            bindLikeCount(comment.likeCountView as TextView, contentText, (comment.anchorView as TextView).id, item)
            bindReadMore(item, this@FooterViewHolder, comment)
            comment.highlightReplying(item)
        }
    }
}
