/*
 * Binds a vote's comments into a RecyclerView, one row per top-level comment, with at most the
 * first reply shown inline and a count link for the rest. onCreateViewHolder inflates one layout
 * and resolves its children into a CommentItemBinding. The full onBindViewHolder fills every view
 * from the VoteComment at that position, and the payload overload refreshes only the like state,
 * user names and avatars, expanded text or replying background. applyEditedComment and
 * removeComment change the shared comments list in place, then send the matching notify call so
 * the rows rebind.
 */
package app.comments

import app.home.flow.ActionDispatcher
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import app.binding.CommentItemBinding
import app.click.ClickRouter
import com.bumptech.glide.Glide
import com.garlavio.base.view.LineArcView
import com.garlavio.data.VoteComment
import com.garlavio.product.pages.VoteDetailActivity
import com.garlavio.ui.views.YYAvatarView
import app.binding.CommentItemViews
import app.post.ui.ItemLongClickListener
import app.post.ui.LongClickListener
import logging.Logger
import androidx.recyclerview.widget.RecyclerView
import recycler.RefreshableAdapter
import app.common2.AppUtils2
import androidx.viewbinding.ViewBindings
import app.vote.comment.VoteDetailActions

/**
 * The activity doubles as the Context for every string, color, drawable and Glide load during
 * binding. The Glide loads are therefore tied to the activity's lifecycle.
 */
class VoteCommentAdapter(
    val activity: VoteDetailActivity,
    val voteId: Long?,
    val replyListener: VoteDetailActions,
    val dialogHelper: ActionDispatcher,
    val likeListener: VoteDetailActions,
    val moreListener: VoteDetailActions
) : RefreshableAdapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list in display order: an index here is the adapter position used by binding, by
     * indexOf in applyEditedComment and by the removal scan. Code that changes it directly has to
     * send its own notify calls.
     */
    @JvmField
    val comments = ArrayList<VoteComment>()

    /** The same list under the name the vote screen's result handlers read. */
    @JvmField
    val items: ArrayList<VoteComment> = comments

    /** A long press on a row opens the comment's menu. */
    @JvmField
    val longClickListener: VoteDetailActions = likeListener

    override fun getItemCount(): Int = comments.size
    /**
     * Each position reports its own view type, so RecyclerView only reuses a holder for the
     * position it was created for. onCreateViewHolder ignores viewType and inflates the same
     * layout every time.
     */
    override fun getItemViewType(position: Int): Int = position
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // onCreateViewHolder only returns VoteCommentViewHolder, so this cast holds for holders
        // from this adapter.
        val commentHolder = holder as VoteCommentViewHolder
        Logger.d("----------onBindViewHolder:$position")
        val comment = comments[position]
        val postingType = comment.postingType
        val binding = commentHolder.binding
        val context: Context = activity
        val content = binding.content
        val likeButton: TextView = content.likeButton
        val replyButton: TextView = content.replyAction
        val replyLabel: TextView = content.statusText
        // Posting types 1 and 2 with no replies show a status label and hide the like and reply
        // controls. Every other case, including types 1 and 2 that already have a reply, shows
        // like and reply and hides the label.
        when {
            postingType == 1 || postingType == 2 -> {
                val replyList = comment.replyList
                if (replyList == null || replyList.isEmpty()) {
                    replyButton.visibility = View.VISIBLE
                    replyLabel.visibility = View.VISIBLE
                    likeButton.visibility = View.GONE
                    content.replyButton.visibility = View.GONE
                    likeButton.visibility = View.GONE
                    replyButton.setOnClickListener(CommentClickListener(commentHolder, this, 2))
                    // This branch only runs for types 1 and 2, so this is type 2.
                    // setCompoundDrawables draws with the drawable's current bounds, which is why
                    // the bounds are set to the intrinsic size first. Type 1 clears the leading
                    // drawable by passing null.
                    val drawable: Drawable? = if (comment.postingType != 1) {
                        ContextCompat.getDrawable(context, 2131231338)?.also {
                            it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                        }
                    } else {
                        null
                    }
                    replyLabel.setCompoundDrawables(drawable, null, null, null)
                    val labelText: String
                    // Type 1 hides the reply action again, after it was shown above, and takes one
                    // label string. Type 2 keeps the action visible and takes the other string.
                    if (comment.postingType == 1) {
                        replyButton.visibility = View.GONE
                        labelText = context.getString(2131886801)
                    } else {
                        replyButton.visibility = View.VISIBLE
                        labelText = context.getString(2131886788)
                    }
                    replyLabel.text = labelText
                } else {
                    // A comment of type 1 or 2 that already has a reply is laid out like any other
                    // comment.
                    replyButton.visibility = View.GONE
                    replyLabel.visibility = View.GONE
                    likeButton.visibility = View.VISIBLE
                    content.replyButton.visibility = View.VISIBLE
                    likeButton.visibility = View.VISIBLE
                }
            }

            else -> {
                replyButton.visibility = View.GONE
                replyLabel.visibility = View.GONE
                likeButton.visibility = View.VISIBLE
                content.replyButton.visibility = View.VISIBLE
                likeButton.visibility = View.VISIBLE
            }
        }
        content.contentText.text = comment.commentContent
        comment.isReplying
        // Empty content leaves maxLines untouched. Content with text is shown at full length, the
        // same as the "read_more" payload does.
        if (!TextUtils.isEmpty(comment.commentContent)) {
            content.contentText.maxLines = Int.MAX_VALUE
        }
        content.nickname.text = comment.userNickName
        content.timeText.text = AppUtils2.formatTimeAgo(
            context,
            comment.commentTime
        )
        val avatar: YYAvatarView = binding.avatar
        // The placeholder shows until the avatar URL loads, and it stays if the load fails.
        Glide.with(context).load(comment.userAvatarUrl)
            .placeholder(2131231366).into(avatar)
        // wanted() chooses between two text and background pairs for the vote label.
        val wanted = comment.wanted()
        val wantedButton: TextView = content.voteLabel
        if (wanted) {
            wantedButton.text = context.getString(2131887191)
            wantedButton.setBackgroundResource(2131231653)
        } else {
            wantedButton.text = context.getString(2131887190)
            wantedButton.setBackgroundResource(2131231652)
        }
        // The first reply, or null when replyList is null or empty. Only this reply is drawn
        // inline.
        val replyComment: VoteComment? = if (comment.replyList != null && !comment.replyList!!
                .isEmpty()
        ) {
            comment.replyList!![0]
        } else {
            null
        }
        val divider: View = binding.divider
        val arcTop: View = binding.arcTop
        val groupA: Group = binding.groupA
        val lineBottom: View = binding.lineBottom
        val arcBottom: View = binding.arcBottom
        val replyAvatar: YYAvatarView = binding.replyAvatar
        // Three thread layouts. A first reply with a non-empty userId draws the connector to the
        // reply avatar. No usable reply and at most one more reply hides all connectors. More than
        // one reply without a usable first reply draws the lines and arcs, and leaves the reply
        // avatar INVISIBLE so it keeps its space.
        if (replyComment != null && !TextUtils.isEmpty(
                replyComment.userId
            )
        ) {
            lineBottom.visibility = View.VISIBLE
            groupA.visibility = View.VISIBLE
            replyAvatar.visibility = View.VISIBLE
            arcBottom.visibility = View.GONE
            arcTop.visibility = View.VISIBLE
            divider.visibility = View.GONE
        } else if (comment.moreReplyCount <= 1) {
            groupA.visibility = View.GONE
            lineBottom.visibility = View.GONE
            divider.visibility = View.GONE
            arcTop.visibility = View.GONE
            arcBottom.visibility = View.GONE
            replyAvatar.visibility = View.GONE
        } else {
            groupA.visibility = View.GONE
            lineBottom.visibility = View.VISIBLE
            divider.visibility = View.VISIBLE
            arcTop.visibility = View.VISIBLE
            arcBottom.visibility = View.VISIBLE
            replyAvatar.visibility = View.INVISIBLE
        }
        val replyNickname: TextView = binding.replyNickname
        val replyContent: TextView = binding.replyContent
        val likeCountText: TextView = content.likeCountText
        // With no reply, the like count text is cleared here, but bindLikeCount runs afterwards
        // and rewrites it. For example, a comment with no reply and likeCount 5 ends with "5"
        // shown.
        if (replyComment != null) {
            replyContent.text = replyComment.commentContent
            replyNickname.text = replyComment.userNickName
            likeCountText.text = comment.likeCount.toString() + ""
            Glide.with(context).load(replyComment.userAvatarUrl)
                .placeholder(2131231366)
                .into(replyAvatar)
        } else {
            replyContent.text = ""
            replyNickname.text = ""
            likeCountText.text = ""
        }
        val moreReplyCount = comment.moreReplyCount
        val replyGroup: Group = binding.replyGroup
        val moreReplyText: TextView = binding.moreReplyText
        // A moreReplyCount of 0 or 1 hides the "more replies" group. For 3, the group shows, the
        // format string gets 3, and arcBottom is forced visible. This overrides the GONE set in
        // the first thread branch when a reply is also present.
        if (moreReplyCount <= 1) {
            replyGroup.visibility = View.GONE
        } else {
            replyGroup.visibility = View.VISIBLE
            arcBottom.visibility = View.VISIBLE
            moreReplyText.text = String.format(
                context.getString(2131887182),
                comment.moreReplyCount
            )
        }
        bindLikeCount(commentHolder, comment)
        // An empty comment shows only the empty-state view, with both the avatar and the content
        // block hidden. The text, listeners and colors are still bound.
        val empty: Boolean = TextUtils.isEmpty(comment.commentContent)
        val emptyState: View = binding.emptyState
        val replyContainer: ConstraintLayout = content.root
        if (empty) {
            emptyState.visibility = View.VISIBLE
            avatar.visibility = View.GONE
            replyContainer.visibility = View.GONE
        } else {
            emptyState.visibility = View.GONE
            avatar.visibility = View.VISIBLE
            replyContainer.visibility = View.VISIBLE
        }
        // These two color resources must match the ones used by the "like" payload, or a partial
        // rebind would change the color.
        if (comment.currentUserIsLike) {
            likeButton.setTextColor(context.getColor(2131100480))
        } else {
            likeButton.setTextColor(context.getColor(2131100490))
        }
        // The same background choice is repeated by the "update_replying_state" payload.
        content.container.setBackgroundResource(if (comment.isReplying) 2131230906 else 2131230905)
        comment.isReplying
        // Listeners are created again on every full bind, so each one holds the current holder.
        // The integer argument tells apart the three avatar and reply views that share
        // CommentClickListener.
        avatar.setOnClickListener(CommentClickListener(commentHolder, this, 0))
        replyAvatar.setOnClickListener(CommentClickListener(commentHolder, this, 1))
        // Each tag is set to the bound comment just before its listener is attached, so the tag
        // always belongs to this position's current data.
        moreReplyText.tag = comment
        moreReplyText.setOnClickListener(ReplyClickListener(this, 0))
        likeButton.tag = comment
        likeButton.setOnClickListener(ReplyClickListener(this, 1))
        val extraLabel: TextView = content.replyButton
        extraLabel.tag = comment
        extraLabel.setOnClickListener(ReplyClickListener(this, 2))
        // The container's long-press listener gets the position and the adapter, while the touch
        // target's listener gets only the holder.
        content.container.setOnLongClickListener(
            ItemLongClickListener(
                commentHolder, position, this, 1
            )
        )
        content.touchTarget.setOnLongClickListener(
            LongClickListener(
                1, commentHolder
            )
        )
        val itemView: View = commentHolder.itemView
        // The comment is also the row's tag, so the row click carries the same object as the inner
        // views.
        itemView.setTag(comment)
        itemView.setOnClickListener(ClickRouter(8))
    }

    /**
     * Partial rebind used for notifyItemChanged calls that carry a payload. With no payloads, it
     * falls back to the full bind.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any?>
    ) {
        val commentHolder: VoteCommentViewHolder = holder as VoteCommentViewHolder
        if (payloads.isEmpty())
            onBindViewHolder(commentHolder, position)
        else {
            // RecyclerView may merge several payloads into one call, so each is handled in turn.
            // Strings that match none of the four cases are ignored, and nothing else on the row
            // is rebound.
            for (payload in payloads) {
                val context: Context = activity
                if ("like" == payload) {
                    // bindLikeCount updates the count and its anchor; the like button color is
                    // then set from currentUserIsLike.
                    bindLikeCount(commentHolder, comments[position])
                    if (comments[position].currentUserIsLike) {
                        commentHolder.binding.content.likeButton.setTextColor(
                            context.getColor(2131100480)
                        )
                    } else {
                        commentHolder.binding.content.likeButton.setTextColor(
                            context.getColor(2131100490)
                        )
                    }
                } else if ("user_change" == payload) {
                    val comment = comments[position]
                    val replyList = comment.replyList
                    // Only names and avatars are refreshed here: the first reply's, if any, then
                    // the comment's own. Reply content and counts are left as they are.
                    if (replyList != null && !replyList.isEmpty()) {
                        val reply = replyList[0]
                        commentHolder.binding.replyNickname.text =
                            reply.userNickName
                        Glide.with(context).load(reply.userAvatarUrl)
                            .placeholder(2131231366)
                            .into(commentHolder.binding.replyAvatar)
                    }
                    commentHolder.binding.content.nickname.text = comment.userNickName
                    Glide.with(context).load(comment.userAvatarUrl)
                        .placeholder(2131231366)
                        .into(commentHolder.binding.avatar)
                } else if ("read_more" == payload) {
                    // The text is only expanded when there is content; it is never collapsed from
                    // here.
                    if (!TextUtils.isEmpty(comments[position].commentContent)) {
                        commentHolder.binding.content.contentText.maxLines = Int.MAX_VALUE
                    }
                } else if ("update_replying_state" == payload) {
                    val comment = comments[position]
                    commentHolder.binding.content.container.setBackgroundResource(if (comment.isReplying) 2131230906 else 2131230905)
                    comment.isReplying
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Inflated with attachToRoot false, because RecyclerView adds the row view to the list
        // itself.
        val rootView = LayoutInflater.from(parent.context)
            .inflate(2131493226, parent, false)
        // id of the first required child view that could not be found
        var missingId = 2131296489
        // Before each lookup, missingId is set to the id being looked up, so the first null result
        // drops out of the nesting to the throw with that id. Three of the checks only confirm
        // that a view exists and don't keep it. A view of the wrong type fails the cast with
        // ClassCastException instead.
        if ((ViewBindings.findChildViewById<View>(rootView, 2131296489) as ConstraintLayout?) != null) {
            missingId = 2131296495
            val contentView = ViewBindings.findChildViewById<View>(rootView, 2131296495)
            if (contentView != null) {
                val content = CommentItemViews.bind(contentView)
                missingId = 2131296709
                if ((ViewBindings.findChildViewById<View>(rootView, 2131296709) as FrameLayout?) != null) {
                    missingId = 2131296809
                    val arcTop = ViewBindings.findChildViewById<View>(rootView, 2131296809) as LineArcView?
                    if (arcTop != null) {
                        missingId = 2131296811
                        val arcBottom = ViewBindings.findChildViewById<View>(rootView, 2131296811) as LineArcView?
                        if (arcBottom != null) {
                            missingId = 2131296815
                            val lineBottom = ViewBindings.findChildViewById<View>(rootView, 2131296815)
                            if (lineBottom != null) {
                                missingId = 2131297094
                                val replyContent = ViewBindings.findChildViewById<View>(rootView, 2131297094) as TextView?
                                if (replyContent != null) {
                                    missingId = 2131297095
                                    val replyNickname = ViewBindings.findChildViewById<View>(rootView, 2131297095) as TextView?
                                    if (replyNickname != null) {
                                        missingId = 2131297100
                                        val moreReplyHint = ViewBindings.findChildViewById<View>(rootView, 2131297100) as TextView?
                                        if (moreReplyHint != null) {
                                            missingId = 2131297101
                                            val groupA = ViewBindings.findChildViewById<View>(rootView, 2131297101) as Group?
                                            if (groupA != null) {
                                                missingId = 2131297102
                                                val replyAvatar =
                                                    ViewBindings.findChildViewById<View>(rootView, 2131297102) as YYAvatarView?
                                                if (replyAvatar != null) {
                                                    missingId = 2131297103
                                                    val extraText =
                                                        ViewBindings.findChildViewById<View>(rootView, 2131297103) as TextView?
                                                    if (extraText != null) {
                                                        missingId = 2131297472
                                                        val avatar =
                                                            ViewBindings.findChildViewById<View>(rootView, 2131297472) as YYAvatarView?
                                                        if (avatar != null) {
                                                            missingId = 2131297478
                                                            if ((ViewBindings.findChildViewById<View>(rootView, 2131297478) as LinearLayout?) != null) {
                                                                missingId = 2131297507
                                                                val divider = ViewBindings.findChildViewById<View>(rootView, 2131297507)
                                                                if (divider != null) {
                                                                    missingId = 2131297508
                                                                    val separator =
                                                                        ViewBindings.findChildViewById<View>(rootView, 2131297508)
                                                                    if (separator != null) {
                                                                        missingId = 2131297533
                                                                        val moreReplyText =
                                                                            ViewBindings.findChildViewById<View>(rootView, 2131297533) as TextView?
                                                                        if (moreReplyText != null) {
                                                                            missingId = 2131297534
                                                                            val replyGroup =
                                                                                ViewBindings.findChildViewById<View>(rootView, 2131297534) as Group?
                                                                            if (replyGroup != null) {
                                                                                // The layout's root must be a ConstraintLayout, or
                                                                                // this cast throws.
                                                                                return VoteCommentViewHolder(
                                                                                    CommentItemBinding(
                                                                                        rootView as ConstraintLayout,
                                                                                        content,
                                                                                        arcTop,
                                                                                        arcBottom,
                                                                                        lineBottom,
                                                                                        replyContent,
                                                                                        replyNickname,
                                                                                        moreReplyHint,
                                                                                        groupA,
                                                                                        replyAvatar,
                                                                                        extraText,
                                                                                        avatar,
                                                                                        divider,
                                                                                        separator,
                                                                                        moreReplyText,
                                                                                        replyGroup
                                                                                    )
                                                                                )
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a lookup failed. getResourceName turns the numeric id into its
        // package:type/name form for the message.
        val identifier = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $identifier")
    }

    /**
     * Copies an edited comment's fields onto an existing comment and then refreshes that comment's
     * row. When edit is null, nothing is copied, but the row is still refreshed if the comment is
     * in the list.
     */
    fun applyEditedComment(
        comment: VoteComment,
        edit: VoteComment?
    ) {
        if (edit != null) {
            // If the comment already has a first reply with a non-empty id, the edit is treated as
            // that reply and overwrites its fields. Otherwise the top-level comment's own id,
            // user, content and time are replaced.
            if (!TextUtils.isEmpty(comment.replyList?.firstOrNull()?.commentId)) {
                comment.replyList?.get(0)?.commentId = edit.commentId
                comment.replyList?.get(0)?.userNickName = edit.userNickName
                comment.replyList?.get(0)?.userAvatarUrl = edit.userAvatarUrl
                comment.replyList?.get(0)?.commentContent = edit.commentContent
                comment.replyList?.get(0)?.commentTime = edit.commentTime
                comment.replyList?.get(0)?.toUserAvatarUrl = edit.toUserAvatarUrl
                comment.replyList?.get(0)?.toUserId = edit.toUserId
                comment.replyList?.get(0)?.toUserNickName = edit.toUserNickName
                comment.replyList?.get(0)?.parentId = edit.parentId
                comment.replyList?.get(0)?.toUserUid = edit.toUserUid
                comment.replyList?.get(0)?.userUid = edit.userUid
                comment.replyList?.get(0)?.commentType = edit.commentType
            } else {
                comment.commentId = edit.commentId
                comment.userId = edit.userId
                comment.userNickName = edit.userNickName
                comment.userAvatarUrl = edit.userAvatarUrl
                comment.commentContent = edit.commentContent
                comment.commentTime = edit.commentTime
            }
        }
        // indexOf compares with equals, and is usually called with an object from this list. If
        // the comment is not in the list, no row is notified.
        val index = comments.indexOf(comment)
        if (index >= 0) {
            comments[index].postingType = comment.postingType
            notifyItemChanged(index)
        }
    }

    /**
     * Removes a comment by id from the list. The id may belong to a top-level comment, which takes
     * the whole row out, or to one of its replies. Only the first match is handled, and an empty
     * or null id does nothing.
     */
    fun removeComment(commentId: String?) {
        if (!TextUtils.isEmpty(commentId)) {
            var i = 0
            val size = comments.size
            while (i < size) {
                // A top-level match removes the row and stops at once. Going on would index past
                // the shrunken list, because size was read before the loop.
                if (comments[i].commentId == commentId) {
                    comments.removeAt(i)
                    notifyItemRemoved(i)
                    break
                }
                // Without a top-level match, this comment's replies are searched for the id before
                // moving to the next comment.
                if (comments[i].replyList != null && !comments[i].replyList!!
                        .isEmpty()
                ) {
                    val replies = comments[i].replyList!!.iterator()
                    while (replies.hasNext()) {
                        val reply = replies.next()
                        if (reply.commentId == commentId) {
                            // The count never goes below zero. For example, 2 becomes 1, and the
                            // next bind then hides the "more replies" group.
                            if (comments[i].moreReplyCount > 0) {
                                comments[i].moreReplyCount =
                                    comments[i].moreReplyCount - 1
                            }
                            // The reply is only removed when replyList is a MutableList. Either
                            // way, the count has already been lowered and the row is rebound.
                            val list = comments[i].replyList
                            (list as? MutableList<VoteComment>)?.remove(reply)

                            notifyItemChanged(i)
                            return
                        }
                    }
                }
                ++i
            }
        }
    }

    companion object {
        /**
         * Static so the full bind and the "like" payload share one way to fill the like count. It
         * needs only the holder's binding and the comment.
         */
        @JvmStatic
        fun bindLikeCount(
            commentHolder: VoteCommentViewHolder,
            comment: VoteComment
        ) {
            val binding = commentHolder.binding
            binding.content.likeCountText.text = comment.likeCount.toString() + ""
            // INVISIBLE rather than GONE keeps the view's space, so the row does not shift when
            // the count reaches or leaves zero. A count of 0 still sets the text to "0", but it
            // stays hidden.
            binding.content.likeCountText.visibility =
                if (comment.likeCount > 0) View.VISIBLE else View.INVISIBLE
            if (comment.likeCount > 0) {
                val likeCountText: ConstraintLayout.LayoutParams =
                    binding.content.likeCountText.layoutParams as ConstraintLayout.LayoutParams
                // The like count is anchored one of two ways, chosen by comment length. A null
                // comment counts as length 0, and a 10-character comment takes the first branch. A
                // comment of 14 or more characters takes the second. startToEnd and endToEnd are always
                // set as a pair, one to a view id and the other to UNSET, so the two anchors never apply
                // together.
                if ((comment.commentContent?.length ?: 0) < 14) {
                    likeCountText.startToEnd = 2131296474
                    likeCountText.endToEnd = ConstraintLayout.LayoutParams.UNSET
                } else {
                    likeCountText.startToEnd = ConstraintLayout.LayoutParams.UNSET
                    likeCountText.endToEnd = 2131296496
                }
                // Setting layoutParams back on the view makes the changed constraints take effect
                // on the next layout pass.
                binding.content.likeCountText.layoutParams = likeCountText
                binding.content.likeCountText.text = comment.likeCount.toString() + ""
            }
        }
    }
}
