/*
 * Binds a post's comments into RecyclerView rows, each showing the comment, optionally one reply
 * beneath it, a more-replies link, a like count and action buttons. The comments list is the
 * single backing store: addComment, updateComment and clearCommentContent change the Comment
 * objects or the list, then notify the affected row by its index in that list. A row is drawn
 * either fully by the two-argument onBindViewHolder or partly by the payload overload, which
 * redraws only the like, user, read-more or replying-state pieces named by string payloads. Clicks
 * go to listener objects built on every bind from the adapter, the holder and a numeric code,
 * while several views carry the bound Comment in their tag.
 */
package app.post.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.Drawable
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.garlavio.R
import com.garlavio.data.Comment
import com.garlavio.post.pages.PostActivity
import app.binding.CommentItemBinding
import app.common2.UserSession
import app.common2.AppUtils2.formatTimeAgo
import app.logging.logDebug
import app.post.PostActivityActionHandler
import app.post.PostActivityCallback
import androidx.recyclerview.widget.RecyclerView
import recycler.RefreshableAdapter
import widgets.CenteredImageSpan

class CommentAdapter(
    @JvmField
    val activity: PostActivity,
    @JvmField
    val postId: String,
    @JvmField
    val likeListener: PostActivityCallback,
    @JvmField
    val replyListener: PostActivityActionHandler,
    @JvmField
    val longClickListener: PostActivityCallback,
    @JvmField
    val onReplyClick: PostActivityCallback,
) : RefreshableAdapter<RecyclerView.ViewHolder>() {
    /**
     * Rows are looked up by index into this list and by equals through indexOf, so every change to
     * it must be followed by the matching notify call for the row to match its data.
     */
    @JvmField
    val comments = arrayListOf<Comment>()

    /**
     * The payload strings are compared with == in the payload overload of onBindViewHolder; a
     * payload matching none of them redraws nothing.
     */
    companion object {
        private const val PAYLOAD_LIKE = "like"
        private const val PAYLOAD_USER = "user_change"
        private const val PAYLOAD_READ_MORE = "read_more"
        private const val PAYLOAD_UPDATE_REPLYING_STATE = "update_replying_state"

        // Puts the like count next to the like button for short comments and at the end of the
        // content background for longer ones; for example a 10-character comment attaches it to
        // the right of like_button, while a 20-character one pins it to the end of
        // content_background. A count of zero or null leaves the view INVISIBLE, so it keeps its
        // space in the layout.
        fun bindLikeCount(k: CommentViewHolder, data: Comment) {
            val likeCountView = k.binding.views.likeCount
            likeCountView.text = (data.commentLikeCount ?: 0).toString()
            val shouldShowLikeCount = (data.commentLikeCount ?: 0) > 0
            if (shouldShowLikeCount) {
                val layoutParams = likeCountView.layoutParams as ConstraintLayout.LayoutParams
                val commentLength = data.commentContent?.length ?: 0
                if (commentLength < 14) {
                    layoutParams.startToEnd = R.id.like_button
                    layoutParams.endToEnd = ConstraintSet.UNSET
                } else {
                    layoutParams.startToEnd = ConstraintSet.UNSET
                    layoutParams.endToEnd = R.id.content_background
                }
                likeCountView.layoutParams = layoutParams
                likeCountView.text = (data.commentLikeCount ?: 0).toString()
            }
            likeCountView.visibility = if (shouldShowLikeCount) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * Binds the comment body; collapsed comments are limited to 12 lines.
     */
    fun bindContent(k: CommentViewHolder, data: Comment, fromReadMore: Boolean) {
        // A read-more redraw only changes the line limit, so the gradient is left as it is.
        if (!fromReadMore) {
            applyReplyBackground(k, data.isReplying)
        }

        // Empty content returns before touching maxLines, so the row keeps the limit from its
        // previous bind.
        if (TextUtils.isEmpty(data.commentContent)) {
            return
        }

        val isShowAll = data.isShowAll
        // Expanded comments drop the line limit and hide both the show-more button and the
        // gradient over the text.
        if (isShowAll) {
            k.binding.views.content.maxLines = Int.MAX_VALUE
            k.binding.views.showMore.visibility = View.GONE
            k.binding.views.contentBackground.visibility = View.GONE
        } else {
            // Collapsed comments are tagged with their Comment and get a new PreDrawListener on
            // every bind of this kind.
            k.binding.views.content.maxLines = 12
            k.binding.views.content.tag = data
            k.binding.views.content.viewTreeObserver.addOnPreDrawListener(PreDrawListener(0, k))
        }
    }

    /**
     * Apply reply background based on highlight status
     */
    fun applyReplyBackground(k: CommentViewHolder, isHighLight: Boolean) {
        // The gradient runs from background_main to yellow_10 when highlighted and to yellow_24
        // otherwise, and showMore gets that same end colour as its solid background.
        val gradient = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            if (isHighLight) intArrayOf(
                activity.getColor(R.color.background_main),
                activity.getColor(R.color.yellow_10)
            ) else intArrayOf(
                activity.getColor(R.color.background_main),
                activity.getColor(R.color.yellow_24)
            )
        )
        k.binding.views.contentBackground.background = gradient
        k.binding.views.showMore.setBackgroundResource(if (isHighLight) R.color.yellow_10 else R.color.yellow_24)
    }

    /**
     * When the row already has a reply (non-empty replyId), the new comment's id, author, text and
     * time go into the reply fields; otherwise they replace the comment's own. A null newComment
     * only redraws the row. The row is found with indexOf, which uses equals, so postingType is
     * copied onto the list element in case it is a different but equal object.
     */
    fun updateComment(data: Comment, newComment: Comment?) {
        if (newComment != null) {
            if (!TextUtils.isEmpty(data.replyId)) {
                data.replyId = newComment.commentId
                data.replyUserId = newComment.commentUserId
                data.replyUserNickName = newComment.commentUserNickName
                data.replyUserAvatarUrl = newComment.commentUserAvatarUrl
                data.replyContent = newComment.commentContent
                data.replyTime = newComment.commentTime
            } else {
                data.commentId = newComment.commentId
                data.commentUserId = newComment.commentUserId
                data.commentUserNickName = newComment.commentUserNickName
                data.commentUserAvatarUrl = newComment.commentUserAvatarUrl
                data.commentContent = newComment.commentContent
                data.commentTime = newComment.commentTime
            }
        }
        val position = comments.indexOf(data)
        if (position >= 0) {
            comments[position].postingType = data.postingType
            notifyItemChanged(position)
        }
    }

    /**
     * Returning the position makes every row its own view type, so no two positions share holders
     * in RecyclerView's recycled-view pool.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount() = comments.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // An empty payload list means a full redraw; otherwise each payload redraws only its own
        // part of the row.
        val k = holder as CommentViewHolder
        if (payloads.isEmpty()) {
            onBindViewHolder(k, position)
        } else {
            payloads.forEach {
                val views = k.binding.views
                val context: Context = activity

                if (it == PAYLOAD_LIKE) {
                    val data = comments[position]
                    bindLikeCount(k, data)
                    views.likeButton.setTextColor(
                        context.getColor(
                            if (comments[position].isCommentLike == true) R.color.interactive_alt else R.color.text_tertiary
                        )
                    )
                } else if (it == PAYLOAD_USER) {
                    // Reply name and avatar are refreshed only when a reply user is present; the
                    // comment author's are always refreshed.
                    val data = comments[position]
                    val hasReply = !TextUtils.isEmpty(data.replyUserId)
                    if (hasReply) {
                        k.binding.replyNickname.text = data.replyUserNickName
                        Glide.with(context)
                            .load(data.replyUserAvatarUrl)
                            .placeholder(R.drawable.avatar_placeholder)
                            .into(k.binding.replyAvatar)
                    }
                    k.binding.views.nickname.text = data.commentUserNickName
                    Glide.with(context)
                        .load(data.commentUserAvatarUrl)
                        .placeholder(R.drawable.avatar_placeholder)
                        .into(k.binding.avatar)
                } else if(it == PAYLOAD_READ_MORE) {
                    val data = comments[position]
                    bindContent(k, data, true)
                } else if (it == PAYLOAD_UPDATE_REPLYING_STATE) {
                    val data = comments[position]
                    k.binding.views.container.setBackgroundResource(if (data.isReplying) R.drawable.round_rectangle_b_2 else R.drawable.round_rectangle_b_3)
                    applyReplyBackground(k, data.isReplying)
                }

            }

        }
    }

    /**
     * Full redraw of a row: banner and action buttons, text, author, time, avatar, reply block,
     * more-replies link, like state, background and listeners, in that order.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val k = holder as CommentViewHolder
        logDebug("----------onBindViewHolder:$position")
        val data = comments[position]

        val postingType = data.postingType

        val binding = k.binding
        val context: Context = activity
        val views = binding.views
        // Only postingType 1 or 2 counts here, and only for a top-level comment (empty replyId); a
        // row with a reply shows the normal like and reply buttons whatever its postingType.
        val isBanned = (postingType == 1 || postingType == 2)
        if (isBanned) {
            if (TextUtils.isEmpty(data.replyId)) {
                views.replyAction.visibility = View.VISIBLE
                views.replyLabel.visibility = View.VISIBLE

                views.likeButton.visibility = View.GONE
                views.replyButton.visibility = View.GONE
                views.likeButton.visibility = View.GONE

                val clickListener = CommentClickListener(
                    k, this,
                    3
                )
                views.replyAction.setOnClickListener(clickListener)

                // Type 2 gets the star_full icon before the label; type 1 leaves the drawable
                // null, which clears any icon left by an earlier bind.
                var drawable: Drawable? = null
                if (data.postingType != 1) {
                    drawable = ContextCompat.getDrawable(context, R.drawable.star_full)
                }
                drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                views.replyLabel.setCompoundDrawables(drawable, null, null, null)

                // Type 1 hides replyAction again and shows ban_comment_tip; type 2 keeps it
                // visible with ban_join_tip.
                if (data.postingType == 1) {
                    views.replyAction.visibility = View.GONE
                    views.replyLabel.text = context.getString(R.string.ban_comment_tip)
                } else {
                    views.replyAction.visibility = View.VISIBLE
                    views.replyLabel.text = context.getString(R.string.ban_join_tip)
                }
            } else {
                views.replyAction.visibility = View.GONE
                views.replyLabel.visibility = View.GONE

                views.likeButton.visibility = View.VISIBLE
                views.replyButton.visibility = View.VISIBLE
                views.likeButton.visibility = View.VISIBLE
            }
        } else {
            views.replyAction.visibility = View.GONE
            views.replyLabel.visibility = View.GONE
            views.likeButton.visibility = View.VISIBLE
            views.replyButton.visibility = View.VISIBLE
            views.likeButton.visibility = View.VISIBLE
        }


        views.content.text = data.commentContent

        // The text is set first so bindContent only has to adjust its line limit and background.
        bindContent(k, data, false)

        val isCertified = UserSession.isCertified(data.commentUserIdentityType)
        // Certified and official authors get the donner_tag icon after their name. The name is
        // followed by two spaces and the image span covers only the second one, so for "Ann" the
        // builder is "Ann  " and the span runs from 4 to 5, leaving one plain space between name
        // and icon.
        if (isCertified || UserSession.isOfficial(data.commentUserIdentityType)) {
            val builder = SpannableStringBuilder()
            builder.append(data.commentUserNickName)
            builder.append("  ")
            val drawable = ContextCompat.getDrawable(context, R.drawable.donner_tag)

            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            val imageSpan = CenteredImageSpan(drawable)
            builder.setSpan(
                imageSpan,
                data.commentUserNickName!!.length + 1,
                data.commentUserNickName!!.length + 2,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            views.nickname.text = builder
            views.nickname.movementMethod = LinkMovementMethod.getInstance()
        } else {
            views.nickname.text = data.commentUserNickName
        }

        // A missing comment time is formatted as 0L.
        views.timeText.text = formatTimeAgo(context, data.commentTime ?: 0L)

        val avatar = binding.avatar

        Glide.with(context)
            .load(data.commentUserAvatarUrl)
            .placeholder(R.drawable.avatar_placeholder)
            .into(avatar)


        val isEmptyReply = TextUtils.isEmpty(data.replyUserId)
        val arcTopBinding = binding.lineArcTop
        val replyDivider = binding.replyDivider
        val moreReplyLine = binding.moreReplyLine
        val lastReplyContainer = binding.replyGroup
        val arcBottomBinding = binding.lineArcBottom
        val replyAvatar = binding.replyAvatar
        // Three layouts: no reply and no more replies hides the whole reply area; no reply but
        // more replies shows the connecting lines with an INVISIBLE reply avatar holding its
        // place; a reply shows the reply block with only the top arc, the bottom arc and
        // more-replies line hidden.
        if (isEmptyReply) {
            if (data.moreReplyCount <= 0) {
                lastReplyContainer.visibility = View.GONE
                replyDivider.visibility = View.GONE
                moreReplyLine.visibility = View.GONE
                arcTopBinding.visibility = View.GONE
                arcBottomBinding.visibility = View.GONE
                replyAvatar.visibility = View.GONE
            } else {
                lastReplyContainer.visibility = View.GONE
                replyDivider.visibility = View.VISIBLE
                moreReplyLine.visibility = View.VISIBLE
                arcTopBinding.visibility = View.VISIBLE
                arcBottomBinding.visibility = View.VISIBLE
                replyAvatar.visibility = View.INVISIBLE
            }
        } else {
            replyDivider.visibility = View.VISIBLE
            lastReplyContainer.visibility = View.VISIBLE
            replyAvatar.visibility = View.VISIBLE
            arcBottomBinding.visibility = View.GONE
            arcTopBinding.visibility = View.VISIBLE
            moreReplyLine.visibility = View.GONE
        }


        val content = binding.replyContent
        val nickname = binding.replyNickname
        if (!isEmptyReply) {
            content.text = data.replyContent
            nickname.text = data.replyUserNickName
            val isCertified =
                UserSession.isCertified(data.replyUserIdentityType)
            // The reply author's badge is a trailing compound drawable rather than an image span
            // as for the comment author; a null drawable removes any badge left from a previous
            // row.
            val drawable = if (isCertified || UserSession.isOfficial(data.replyUserIdentityType)) {
                ContextCompat.getDrawable(context, R.drawable.donner_tag)
            } else {
                null
            }
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            nickname.setCompoundDrawables(null, null, drawable, null)
            views.likeCount.text = (data.commentLikeCount ?: 0).toString()

            Glide.with(context)
                .load(data.replyUserAvatarUrl)
                .placeholder(R.drawable.avatar_placeholder)
                .into(replyAvatar)
        } else {
            // Without a reply these texts are blanked so a reused holder does not show another
            // row's reply.
            content.text = ""
            nickname.text = ""
            views.likeCount.text = ""
        }

        val moreReplyCount = data.moreReplyCount
        val moreReplyContainer = binding.moreReplyGroup
        val moreReplyView = binding.moreReplyText
        // With more replies the bottom arc is forced visible, overriding the GONE set for rows
        // that have a reply; for a reply with moreReplyCount 3 the arc shows and the text is
        // formatted with 3.
        if (moreReplyCount <= 0) {
            moreReplyContainer.visibility = View.GONE
        } else {
            moreReplyContainer.visibility = View.VISIBLE
            arcBottomBinding.visibility = View.VISIBLE
            moreReplyView.text = String.format(
                context.getString(R.string.more_replies_text),
                data.moreReplyCount
            )
        }

        // Runs after the reply block, so its like-count text replaces whatever that block wrote.
        bindLikeCount(k, data)

        // A comment whose content is empty, as after clearCommentContent, is shown as the empty
        // placeholder with no avatar and no actions.
        if (TextUtils.isEmpty(data.commentContent)) {
            binding.emptyView.visibility = View.VISIBLE
            avatar.visibility = View.GONE
            views.actions.visibility = View.GONE
        } else {
            binding.emptyView.visibility = View.GONE
            avatar.visibility = View.VISIBLE
            views.actions.visibility = View.VISIBLE
        }

        val likeButton = views.likeButton
        likeButton.setTextColor(
            context.getColor(
                if (data.isCommentLike == true) R.color.interactive_alt else R.color.text_tertiary
            )
        )

        views.container.setBackgroundResource(if (data.isReplying) R.drawable.round_rectangle_b_2 else R.drawable.round_rectangle_b_3)
        applyReplyBackground(k, data.isReplying)
        avatar.setOnClickListener(CommentClickListener(this, k, 0))
        replyAvatar.setOnClickListener(CommentClickListener(this, k, 1))
        // CommentClickListener2 is given only the adapter and a code, while the clicked view
        // carries the comment in its tag.
        moreReplyView.tag = data
        moreReplyView.setOnClickListener(CommentClickListener2(this, 0))
        likeButton.tag = data
        likeButton.setOnClickListener(CommentClickListener2(this, 1))
        views.replyButton.tag = data
        views.replyButton.setOnClickListener(
            CommentClickListener2(
                this, 2
            )
        )
        // Long-press handlers are attached only to the current user's own comments and are
        // explicitly cleared otherwise, so a reused holder cannot keep a handler from an earlier
        // row.
        if (data.commentUserId == UserSession.getUserId()) {
            views.container.setOnLongClickListener(
                ItemLongClickListener(
                    k,
                    position,
                    this,
                    0
                )
            )
            views.footer.setOnLongClickListener(LongClickListener(0, k))
        } else {
            views.container.setOnLongClickListener(null)
            views.footer.setOnLongClickListener(null)
        }
        views.showMore.setOnClickListener(CommentClickListener(k, this, 2))
        k.itemView.tag = data
        k.itemView.setOnClickListener(CommentClickListener2(this, 3))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // viewType is ignored; every row inflates the same comment layout.
        val binding = CommentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommentViewHolder(binding)
    }

    /**
     * Shows a comment being sent: one already in the list (a resend) is redrawn with the payload,
     * a new one goes on top.
     */
    fun addComment(comment: Comment, payload: Any?) {
        val position = comments.indexOf(comment)
        if (position >= 0) {
            notifyItemChanged(position, payload)
        } else {
            comments.add(0, comment)
            notifyItemInserted(0)
        }
    }

    /**
     * The content is blanked first. A comment with no reply is removed from the list if present;
     * one with a reply stays and is redrawn, which shows the empty placeholder with the reply
     * still beneath it.
     */
    fun clearCommentContent(data: Comment) {
        data.commentContent = ""
        val position = comments.indexOf(data)
        if (TextUtils.isEmpty(data.replyUserId)) {
            if (position >= 0) {
                comments.remove(data)
                notifyItemRemoved(position)
            }
        } else {
            notifyItemChanged(position)
        }
    }
}
