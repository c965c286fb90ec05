package app.comments

import android.widget.TextView
import app.interaction.VoteCommentItem

/**
 * A reply row of the vote comment list: the replier's avatar and nickname, the reply text, its like
 * state and count, the read-more line and the replying highlight.
 */
class MoreReplyViewHolder(
    val adapter: CommentListAdapter,
    val binding: MoreReplyBinding
) : BindingViewHolder<VoteCommentItem>(binding.root) {
    override fun bind(item: VoteCommentItem) {
        val comment = binding.commentBinding
        with(adapter) {
            (comment.nickNameView as TextView).text = item.replyComment?.userNickName.orEmpty()
            binding.avatarView.loadAvatar(item.replyComment?.userAvatarUrl, item.replyComment?.userId)
            val contentText = comment.contentText as TextView
            contentText.buildCommentText(item)
            (comment.likeText as TextView).updateLikeColor(item)
            bindLikeCount(comment.likeCountView as TextView, contentText, (comment.anchorView as TextView).id, item)
            bindReadMore(item, this@MoreReplyViewHolder, comment)
            comment.highlightReplying(item)
        }
    }
}
