/*
 * Feeds a RecyclerView with vote comment rows. Each row is either a top-level comment or a reply
 * that carries the comment it answers. The view type comes from each item's position and
 * replyComment, and onCreateViewHolder turns it into one of two holders built on different
 * bindings. A full bind goes to the holder, while string payloads let onBindViewHolder patch only
 * the like, user or highlight views, using the extension helpers that read the adapter's context.
 */
package app.comments

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.common2.UserSession
import app.binding.CommentItemBinding
import app.dispatch3.AccountDeleteBinding
import app.interaction.VoteCommentItem
import app.post.ui.ProfileClickListener
import app.post.ui.ProfileLinkSpan
import com.bumptech.glide.Glide
import com.garlavio.R
import com.garlavio.ui.views.YYAvatarView

/**
 * The adapter keeps no copy of the list, so comments and items are the same mutable list the
 * caller passed in. Changes made through either name need a notify call before the rows update.
 */
class CommentListAdapter(
    @JvmField
    val context: Context,
    @JvmField
    val comments: MutableList<VoteCommentItem>,
    val listener: Any?
) : RecyclerView.Adapter<BindingViewHolder<VoteCommentItem>>() {
    /** The rows under the name the vote comment page's reply reads them by. */
    @JvmField
    val items: MutableList<VoteCommentItem> = comments

    /** Redraws every row, after a row was put into [items] by hand. */
    fun refresh() = notifyDataSetChanged()

    override fun getItemCount(): Int = comments.size
    /**
     * The checks run in order, so an item whose position field is 0 gets VIEW_TYPE_BOTTOM_HOLDER
     * even if it has a replyComment. Otherwise an item with a replyComment is VIEW_TYPE_MORE_REPLY
     * and the rest are VIEW_TYPE_NORMAL; for example, position 3 with a reply yields 2.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            comments[position].position == 0 -> VIEW_TYPE_BOTTOM_HOLDER
            comments[position].replyComment != null -> VIEW_TYPE_MORE_REPLY
            else -> VIEW_TYPE_NORMAL
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder<VoteCommentItem>, position: Int) {
        holder.bind(comments[position])
    }

    /**
     * RecyclerView calls this overload when a change carried payloads. An empty payload list means
     * a full rebind, so it falls back to holder.bind like the two-argument version.
     */
    override fun onBindViewHolder(
        holder: BindingViewHolder<VoteCommentItem>,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        if (payloads.isEmpty()) {
            holder.bind(comments[position])
            return
        }
        for (item in payloads) {
            // Non-string payloads are skipped, so only the PAYLOAD_ strings have an effect, and
            // each one in the list is applied in turn.
            val mode = item as? String ?: continue
            val comment = comments[position]
            when {
                // The read-more check comes before the holder checks, so this payload changes
                // nothing for either holder type.
                mode == PAYLOAD_READ_MORE -> {
                    // 仅刷新读取更多, 不做处理
                }
                // A top-level row takes its nickname and avatar from comment, while the reply
                // branch below reads them from replyComment. The like branch is the same in both
                // because updateLikeColor and bindLikeCount already prefer replyComment.
                holder is FooterViewHolder -> {
                    val binding = holder.binding.commentBinding
                    when {
                        mode == PAYLOAD_LIKE -> {
                            val likeText = binding.likeText as TextView
                            likeText.updateLikeColor(comment)
                            bindLikeCount(
                                binding.likeCountView as TextView,
                                binding.contentText as TextView,
                                (binding.anchorView as TextView).id,
                                comment
                            )
                        }
                        mode == PAYLOAD_USER_CHANGE -> {
                            (binding.nickNameView as TextView).text =
                                comment.comment?.userNickName.orEmpty()
                            holder.binding.avatarView.loadAvatar(
                                comment.comment?.userAvatarUrl,
                                comment.comment?.userId
                            )
                        }
                        mode == PAYLOAD_UPDATE_REPLYING_STATE -> {
                            binding.highlightReplying(comment)
                        }
                    }
                }
                holder is MoreReplyViewHolder -> {
                    val binding = holder.binding.commentBinding
                    when {
                        mode == PAYLOAD_LIKE -> {
                            val likeText = binding.likeText as TextView
                            likeText.updateLikeColor(comment)
                            bindLikeCount(
                                binding.likeCountView as TextView,
                                binding.contentText as TextView,
                                (binding.anchorView as TextView).id,
                                comment
                            )
                        }
                        mode == PAYLOAD_USER_CHANGE -> {
                            (binding.nickNameView as TextView).text =
                                comment.replyComment?.userNickName.orEmpty()
                            holder.binding.avatarView.loadAvatar(
                                comment.replyComment?.userAvatarUrl,
                                comment.replyComment?.userId
                            )
                        }
                        mode == PAYLOAD_UPDATE_REPLYING_STATE -> {
                            binding.highlightReplying(comment)
                        }
                    }
                }
            }
        }
    }

    /**
     * Searches from the top for the first row whose comment or reply has the given id, removes
     * only that row and stops; an empty or null id does nothing. The break right after removeAt
     * means the shifted indices are never read.
     */
    fun removeCommentById(commentId: String?) {
        if (!TextUtils.isEmpty(commentId)) {
            for (index in comments.indices) {
                if (comments[index].comment.commentId == commentId || comments[index].replyComment?.commentId == commentId) {
                    comments.removeAt(index)
                    notifyItemRemoved(index)
                    // 删除后刷新上一个item
                    if (index > 0) {
                        // index - 1 still points at the same row after the removal, since only
                        // rows after it shifted.
                        notifyItemChanged(index - 1)
                    }
                    break
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<VoteCommentItem> {
        // Only VIEW_TYPE_MORE_REPLY gets a MoreReplyViewHolder; VIEW_TYPE_NORMAL and
        // VIEW_TYPE_BOTTOM_HOLDER both become a FooterViewHolder over an AccountDeleteBinding.
        val holder = when(viewType) {
            VIEW_TYPE_MORE_REPLY -> {
                MoreReplyViewHolder(this, MoreReplyBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ))
            }
            else -> {
                FooterViewHolder(this, AccountDeleteBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ))
            }
        }
        return holder
    }

    /**
     * Depth 1 or 2 turns the row into a read-more link: the like and anchor views hide, the footer
     * gets a ReadMoreClickListener, and the text and footer visibility differ by depth. Any other
     * depth, such as 0 or 3, hides the read-more and footer views and shows the like and anchor
     * views again. This undoes an earlier read-more bind on a reused view.
     */
    fun bindReadMore(
        model: VoteCommentItem,
        holder: BindingViewHolder<VoteCommentItem>,
        binding: CommentItemBinding
    ) {
        if (model.depth in 1..2) {
            binding.readMoreView.visibility = View.VISIBLE
            binding.likeText.visibility = View.GONE
            binding.anchorView.visibility = View.GONE
            binding.likeText.visibility = View.GONE
            binding.footerView.setOnClickListener(ReadMoreClickListener(holder, this))

            // Only depth 2 gets the arrow at the start. setCompoundDrawables needs explicit
            // bounds, hence setBounds to the drawable's intrinsic size; a null drawable leaves the
            // start empty.
            binding.readMoreView.setCompoundDrawables(
                if (model.depth != 1) {
                    ContextCompat.getDrawable(context, R.drawable.icon_back_arrow)?.apply {
                        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                    }
                } else {
                    null
                },
                null, null, null
            )

            if (model.depth == 1) {
                binding.footerView.visibility = View.GONE
                binding.readMoreView.text = context.getString(R.string.view_reply_to_comment)
            } else {
                binding.footerView.visibility = View.VISIBLE
                binding.readMoreView.text = context.getString(R.string.view_replies)
            }
        } else {
            binding.footerView.visibility = View.GONE
            binding.readMoreView.visibility = View.GONE

            binding.likeText.visibility = View.VISIBLE
            binding.anchorView.visibility = View.VISIBLE
            binding.likeText.visibility = View.VISIBLE
        }
    }

    /**
     * The count shown is the reply's when the row has a reply, else the comment's. A positive
     * count is placed by text length. With 10 characters of content, below the threshold of 14, it
     * is constrained to start after the anchor. With 20 characters it is constrained to end before
     * the anchor view instead. The params are set back so the changed constraints take effect.
     */
    fun bindLikeCount(
        likeCountView: TextView,
        contentText: TextView,
        anchorId: Int,
        model: VoteCommentItem
    ) {
        val likeCount = model.replyComment?.likeCount ?: model.comment.likeCount
        if (likeCount > 0) {
            (likeCountView.layoutParams as ConstraintLayout.LayoutParams).also { params ->
                if ((contentText.text?.length ?: 0) < BUILD_ANCHOR_THRESHOLD) {
                    params.startToEnd = anchorId
                    params.endToStart = ConstraintLayout.LayoutParams.UNSET
                } else {
                    params.startToEnd = ConstraintLayout.LayoutParams.UNSET
                    params.endToStart = R.id.anchor_view
                }
                likeCountView.layoutParams = params
            }
            likeCountView.text = likeCount.toString()
            likeCountView.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the view's space, unlike GONE, so the constraints that point at it
            // still hold.
            likeCountView.visibility = View.INVISIBLE
        }
    }

    /**
     * The row item is stored as the view's tag. Only reply rows get LinkMovementMethod, which lets
     * the clickable nickname span from buildCommentContent receive taps. The long-click listener
     * is set only when isOwnComment is true.
     */
    fun TextView.buildCommentText(model: VoteCommentItem) {
        tag = model
        if (model.replyComment == null) {
            text = buildCommentContent(model)
        } else {
            text = buildCommentContent(model)
            movementMethod = LinkMovementMethod.getInstance()
        }

        if (isOwnComment(model)) {
            setOnLongClickListener(AvatarClickListener(this@CommentListAdapter))
        }
    }

    /**
     * For a reply, the text is the answered comment's nickname, a space and the reply content. For
     * example, nickname "Ann" and reply "hi" give "Ann hi", with the color span and
     * ProfileLinkSpan both covering indices 0 to 3. With an empty nickname no spans are added and
     * the text starts with the space.
     */
    fun buildCommentContent(model: VoteCommentItem): CharSequence {
        if (model.replyComment == null) {
            return model.comment.commentContent.orEmpty()
        }
        // 回复内容前加上被回复者昵称, 昵称可点击
        val userId = model.comment.userId
        val nickName = model.comment.userNickName.orEmpty()
        val content = nickName + " " + model.replyComment?.commentContent
        val string = SpannableString(content)
        if (nickName.isNotEmpty()) {
            string.setSpan(
                ForegroundColorSpan(Color.parseColor("#4A46FF")),
                0,
                nickName.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            string.setSpan(ProfileLinkSpan(this, userId, 3), 0, nickName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return string
    }

    /**
     * A logged-out user owns nothing. When logged in, a reply row is matched by the reply's author
     * and a top-level row by the comment's author.
     */
    fun isOwnComment(model: VoteCommentItem): Boolean {
        if (UserSession.isLoggedIn()) {
            val reply = model.replyComment
            return if (reply != null) {
                reply.userId == UserSession.getUserId()
            } else {
                model.comment.userId == UserSession.getUserId()
            }
        }
        return false
    }

    /**
     * Glide loads the url into this view and falls back to default_avatar on error. The click
     * listener is built from the adapter, the given user id and 1.
     */
    fun YYAvatarView.loadAvatar(
        url: String?,
        userId: String?
    ) {
        val context = this@CommentListAdapter.context
        Glide.with(context)
            .load(url)
            .error(R.drawable.default_avatar)
            .into(this)
        setOnClickListener(ProfileClickListener(this@CommentListAdapter, userId, 1))
    }

    /**
     * The like state follows the same rule as the count: the reply's flag when there is a reply,
     * else the comment's. Liked rows use pinkish_red and the rest battleship_grey_two.
     */
    fun TextView.updateLikeColor(model: VoteCommentItem) {
        val isLike = model.replyComment?.currentUserIsLike ?: model.comment.currentUserIsLike
        setTextColor(this@CommentListAdapter.context.getColor(if (isLike) {
            R.color.pinkish_red
        } else {
            R.color.battleship_grey_two
        }))
    }

    /**
     * The item's selected flag picks the background, so rebinding with
     * PAYLOAD_UPDATE_REPLYING_STATE after selected changes moves the highlight between rows.
     */
    fun CommentItemBinding.highlightReplying(model: VoteCommentItem) {
        (rootLayout).setBackgroundResource(
            if (model.selected) {
                selectedBackgroundId
            } else {
                backgroundId
            }
        )
    }

    /**
     * Callers' payloads must equal these strings, since onBindViewHolder compares them by value.
     * BUILD_ANCHOR_THRESHOLD counts characters of the content text.
     */
    companion object {
        private val selectedBackgroundId = R.drawable.comment_selector
        private val backgroundId = R.drawable.bonanza_white_rounded_bg
        private const val VIEW_TYPE_MORE_REPLY = 2
        private const val VIEW_TYPE_NORMAL = 0
        private const val VIEW_TYPE_BOTTOM_HOLDER = 4
        private const val BUILD_ANCHOR_THRESHOLD = 14
        private const val PAYLOAD_READ_MORE = "read_more"
        private const val PAYLOAD_LIKE = "like"
        private const val PAYLOAD_USER_CHANGE = "user_change"
        private const val PAYLOAD_UPDATE_REPLYING_STATE = "update_replying_state"
    }
}
