/*
 * Drives a RecyclerView of comments, replies and replies-to-replies, all from one shared list of
 * CommentItem. getItemViewType sorts each row into one of four kinds using the item's position
 * field and whether reply or replyReply is set. onCreateViewHolder inflates and checks the
 * matching layout for that kind. The companion's static helpers fill content, likes, status lines,
 * nicknames and long-press handling for a given holder. Partial redraws go through the payload
 * overload of onBindViewHolder, where strings such as "read_more", "like", "user_change" and
 * "update_replying_state" choose which views are rebound. Every per-item helper decides an item's
 * level the same way: replyReply first, then reply, then comment.
 */
package app.post.ui

import app.listeners.CommentActionListener
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.CommentItemViews
import app.binding.UserItemBinding
import app.clicks.ClickDispatcher
import app.common2.UserSession
import app.dispatch3.AccountDeleteBinding
import app.interaction.CommentItem
import util.PreferenceStore
import app.tracking.Analytics
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.garlavio.ui.views.YYAvatarView
import widgets.CenteredImageSpan

/**
 * The adapter keeps no copy of its rows: comments is read directly for the count, the view type
 * and every bind. Any change to that list has to be followed by a notify call, such as refreshItem
 * or markDeleted, before the screen matches it again.
 */
class CommentAdapter2(
    @JvmField
    val context: Context,
    @JvmField
    val comments: List<CommentItem>,
    @JvmField
    val listener: CommentActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Marks only the deepest level present as deleted and blanks its text; an item with replyReply
     * set keeps its reply and comment untouched. indexOf matches by equals, so with duplicate
     * entries only the first equal row is redrawn. An item not in the list gives -1, which the
     * range check below turns into no redraw.
     */
    fun markDeleted(item: CommentItem) {
        if (item.replyReply != null) {
            item.replyReply!!.moreReplyStatus = "DELETED"
            item.replyReply?.moreReplyContent = ""
        } else if (item.reply != null) {
            item.reply!!.replyStatus = "DELETED"
            item.reply!!.replyContent = ""
        } else {
            item.comment.commentStatus = "DELETED"
            item.comment.commentContent = ""
        }
        val pos = comments.indexOf(item)
        if (pos in 0 until comments.size) {
            notifyItemChanged(pos)
        }
    }

    /**
     * Builds the text of a row. A top-level comment returns its plain content, or an empty string
     * when that is null. A reply or reply-to-reply gets the addressed user's nickname, a space and
     * its own content, joined through PreferenceStore.concat. The span ranges below assume that
     * the joined text starts with the nickname.
     */
    fun buildContentText(item: CommentItem): CharSequence {
        val replyReplyItem = item.replyReply
        val replyItem = item.reply

        if (replyReplyItem != null || replyItem != null) {
            val authorUserId: String?
            val authorUserName: String

            val fullText = if (replyReplyItem != null) {
                // A reply-to-reply with no moreReplyToUserId is addressed to the author of its
                // parent reply. When that id is set, the name and id come from the replyReply
                // fields instead.
                if (TextUtils.isEmpty(replyReplyItem.moreReplyToUserId)) {
                    authorUserId = replyItem?.replyUserId
                    authorUserName = replyItem?.replyUserNickName ?: ""
                    PreferenceStore.concat(authorUserName, " ", replyReplyItem.moreReplyContent)
                } else {
                    authorUserId = replyReplyItem.moreReplyToUserId
                    authorUserName = replyReplyItem.moreReplyToUserNickName ?: ""
                    PreferenceStore.concat(authorUserName, " ", replyReplyItem.moreReplyContent)
                }
            } else {
                // A first-level reply is addressed to the author of the comment it belongs to.
                if (replyItem != null) {
                    authorUserId = item.comment.commentUserId
                    authorUserName = item.comment.commentUserNickName ?: ""
                    PreferenceStore.concat(authorUserName, " ", replyItem.replyContent)
                } else {
                    // Reaching this branch is impossible, since the outer check needs
                    // replyReplyItem or replyItem set. It only keeps authorUserId and
                    // authorUserName definitely assigned so that both vals compile.
                    authorUserId = null
                    authorUserName = ""
                    ""
                }
            }

            // The addressed user's name is coloured and clickable
            val spannable = SpannableString(fullText)
            // An empty name adds no spans, so the text stays plain. With a 3-letter name, both
            // spans cover characters 0 to 3, and the space at index 3 and the content after it
            // stay uncoloured and not clickable. ProfileLinkSpan receives the id, which may be
            // null when the parent reply is missing.
            if (authorUserName.isNotEmpty()) {
                spannable.setSpan(ForegroundColorSpan(Color.parseColor("#4A46FF")), 0, authorUserName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(ProfileLinkSpan(this, authorUserId, 0), 0, authorUserName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return spannable
        } else {
            // Plain comments get no spans, so this branch needs no movement method.
            return item.comment.commentContent ?: ""
        }
    }

    /** The rows under the name the comment page reads. */
    @JvmField
    val items = comments

    /** Redraws one row. */
    fun refreshItem(position: Int) = notifyItemChanged(position)

    /** Redraws the part of one row that the payload names, such as "user_change". */
    fun refreshItem(position: Int, payload: Any?) = notifyItemChanged(position, payload)

    /**
     * Loads url into the avatar with Glide, showing the placeholder drawable until the image
     * arrives. A tap on the avatar goes to ProfileClickListener with userId, which can be null
     * when the caller's item has no user.
     */
    fun loadAvatar(view: YYAvatarView, url: String?, userId: String?) {
        (Glide.with(context).load(url).placeholder(2131231366) as RequestBuilder<*>).into(view)
        view.setOnClickListener(ProfileClickListener(this, userId, 0))
    }

    /**
     * Switches three views between two looks based on item.selected: the row background, the fade
     * mask's gradient and the expand label's background. In each state the gradient ends on the
     * same colour the label uses as its background, so the fade runs into the label without a
     * visible edge. onBindViewHolder calls this for the "update_replying_state" payload.
     */
    fun applyReplyBackground(binding: CommentItemViews, item: CommentItem) {
        val isHighlighted = item.selected
        (binding.root as ConstraintLayout).setBackgroundResource(
            if (isHighlighted) 2131230906 else 2131230905
        )
        // The gradient starts from the same colour in both states; only its right-hand colour
        // follows the selection.
        val gradient = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            if (isHighlighted) intArrayOf(context.getColor(2131100509), context.getColor(2131099728))
            else intArrayOf(context.getColor(2131100509), context.getColor(2131099727))
        )
        (binding.expandMask as View).background = gradient
        val expandBgRes = if (isHighlighted) 2131099728 else 2131099727
        (binding.expandText as TextView).setBackgroundResource(expandBgRes)
    }

    /**
     * Colours tv by whether the deepest level present is liked. A null like flag counts as not
     * liked.
     */
    fun bindLikeColor(tv: TextView, item: CommentItem) {
        val activeLike = if (item.replyReply != null) {
            item.replyReply?.isMoreReplyLike ?: false
        } else if (item.reply != null) {
            item.reply!!.isReplyLike ?: false
        } else {
            item.comment.isCommentLike ?: false
        }
        val colorRes = if (activeLike) 2131100480 else 2131100490
        tv.setTextColor(context.getColor(colorRes))
    }

    /**
     * With the icon, two spaces are appended and the image covers only the second one. A 5-letter
     * name puts the image at index 6, and the space at index 5 is the gap between name and icon.
     * The plain branch leaves whatever movement method the recycled view already had.
     */
    fun bindNickname(tv: TextView, nickname: String, showNicknameIcon: Boolean) {
        if (showNicknameIcon) {
            val ssb = SpannableStringBuilder()
            ssb.append(nickname)
            ssb.append("  ")
            val resource: Drawable? = ContextCompat.getDrawable(context, 2131231075)
            if (resource != null) {
                // An image span measures its drawable by its bounds, so the drawable gets its
                // natural size here. A null drawable skips this step and is passed to
                // CenteredImageSpan as is.
                resource.setBounds(0, 0, resource.intrinsicWidth, resource.intrinsicHeight)
            }
            ssb.setSpan(CenteredImageSpan(resource), nickname.length + 1, nickname.length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tv.text = ssb
            tv.movementMethod = LinkMovementMethod.getInstance()
        } else {
            tv.text = nickname
        }
    }

    /**
     * Reads the content and isShowAll flag from the deepest level present, then sets the content
     * view's line limit: no limit when expanded, 12 lines otherwise. Expanded or empty content
     * hides the expand label and the mask directly. Collapsed content instead registers
     * CollapseOnPreDrawListener, which runs before the next draw, once the text has been laid out.
     */
    fun bindContent(holder: CommentViewHolder, item: CommentItem) {
        val content: String
        val isExpanded: Boolean

        when {
            item.replyReply != null -> {
                content = item.replyReply?.moreReplyContent ?: ""
                isExpanded = item.replyReply!!.isShowAll
            }
            item.reply != null -> {
                content = item.reply?.replyContent ?: ""
                isExpanded = item.reply!!.isShowAll
            }
            else -> {
                content = item.comment.commentContent ?: ""
                isExpanded = item.comment.isShowAll
            }
        }
        // Holder types that getContentView does not know give null, and nothing is bound.
        getContentView(holder)?.let { tv ->
            tv.maxLines = if (isExpanded) Int.MAX_VALUE else 12
            // Empty content hides the expand label and mask, then returns from bindContent itself,
            // not just the lambda.
            if (TextUtils.isEmpty(content)) {
                getExpandTextView(holder)?.visibility = View.GONE
                getBackgroundView(holder)?.visibility = View.GONE
                return
            }
            if (isExpanded) {
                tv.maxLines = Int.MAX_VALUE
                getExpandTextView(holder)?.visibility = View.GONE
                getBackgroundView(holder)?.visibility = View.GONE
            } else {
                tv.maxLines = 12
                // The view's tag is set to the item being shown, so whatever reads the tag later
                // sees this row's item rather than a recycled one.
                tv.tag = item
                tv.getViewTreeObserver().addOnPreDrawListener(CollapseOnPreDrawListener(this, holder))
            }
        }
    }

    override fun getItemCount(): Int = comments.size

    /**
     * The order of checks decides the type: position 0 always wins with 4, then replyReply gives
     * 3, then reply gives 2, and anything else gives 0. For example, an item with position 0 and
     * reply set is still type 4. onCreateViewHolder builds a separate holder for each of 2, 3 and
     * 4, and CommentItemHolder for every other value.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            comments[position].position == 0 -> 4
            comments[position].replyReply != null -> 3
            comments[position].reply != null -> 2
            else -> 0
        }
    }

    /**
     * Full bind: casts to CommentViewHolder and hands the item at this position to its bindData.
     */
    override fun onBindViewHolder(recyclerHolder: RecyclerView.ViewHolder, position: Int) {
        (recyclerHolder as CommentViewHolder).bindData(comments[position])
    }

    /**
     * An empty payload list means a full rebind. Otherwise each payload is applied in turn to the
     * same row. "read_more" rebinds content for any holder. "like", "user_change" and
     * "update_replying_state" rebind only their own views, per holder type. AvatarCommentHolder
     * reacts only to "user_change", reloading the signed-in user's avatar from UserSession. Any
     * other payload string changes nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val commentHolder = holder as CommentViewHolder
        if (payloads.isEmpty()) {
            onBindViewHolder(commentHolder, position)
        } else {
            // Partial updates, keyed by the payload string
            for (payload in payloads) {
                val item = comments[position]
                if (payload == "read_more") {
                    bindContent(commentHolder, item)
                } else if (commentHolder is CommentItemHolder) {
                    // The nested negations check "like" first, then "user_change", then
                    // "update_replying_state"; the same order repeats for each reply holder below.
                    if (payload != "like") {
                        if (payload != "user_change") {
                            if (payload == "update_replying_state") {
                                applyReplyBackground(commentHolder.binding.second as CommentItemViews, item)
                            }
                        } else {
                            val b = commentHolder.binding
                            val tvAuthor = (b.second as CommentItemViews).nicknameText as TextView
                            val nickname = item.comment.commentUserNickName ?: ""
                            val identityType = item.comment.commentUserIdentityType?.uppercase()
                            // The icon is shown only for the identity types CERTIFIED or OFFICIAL,
                            // compared upper-cased so that the case in the data does not matter. A
                            // null type shows no icon.
                            val showIdentity = identityType == "CERTIFIED" ||
                                    item.comment.commentUserIdentityType?.uppercase() == "OFFICIAL"
                            bindNickname(tvAuthor, nickname, showIdentity)
                            // For CommentItemHolder the avatar is the binding's fifth view, which
                            // matches the order the views are passed in when the holder is
                            // created.
                            val avatar = b.fifth as YYAvatarView
                            loadAvatar(avatar, item.comment.commentUserAvatarUrl, item.comment.commentUserId)
                        }
                    } else {
                        val b = commentHolder.binding.second as CommentItemViews
                        bindLikeColor(b.likeText as TextView, item)
                        // The content view's text length and replyText's id tell bindLikeCount
                        // where to anchor the count.
                        bindLikeCount(b.likeCountText as TextView, b.contentText as TextView, (b.replyText as TextView).id, item)
                    }
                } else if (commentHolder is CommentReplyViewHolder) {
                    if (payload != "like") {
                        if (payload != "user_change") {
                            if (payload == "update_replying_state") {
                                applyReplyBackground(commentHolder.binding.infoLayout, item)
                            }
                        } else {
                            val b = commentHolder.binding
                            val tvAuthor = b.infoLayout.nicknameText as TextView
                            // Reply rows take nickname, identity and avatar from the reply's own
                            // author, not from the comment's.
                            val nickname = item.reply?.replyUserNickName ?: ""
                            val identityType = item.reply?.replyUserIdentityType?.uppercase()
                            val showIdentity = identityType == "CERTIFIED" ||
                                    item.reply?.replyUserIdentityType?.uppercase() == "OFFICIAL"
                            bindNickname(tvAuthor, nickname, showIdentity)
                            val avatar = b.avatar
                            loadAvatar(avatar, item.reply?.replyUserAvatarUrl, item.reply?.replyUserId)
                        }
                    } else {
                        val b = commentHolder.binding.infoLayout
                        bindLikeColor(b.likeText as TextView, item)
                        bindLikeCount(b.likeCountText as TextView, b.contentText as TextView, (b.replyText as TextView).id, item)
                    }
                } else if (commentHolder is MoreReplyViewHolder) {
                    if (payload != "like") {
                        if (payload != "user_change") {
                            if (payload == "update_replying_state") {
                                applyReplyBackground(commentHolder.binding.infoLayout, item)
                            }
                        } else {
                            val b = commentHolder.binding
                            val tvAuthor = b.infoLayout.nicknameText as TextView
                            // Reply-to-reply rows use the moreReply author fields in the same way.
                            val nickname = item.replyReply?.moreReplyUserNickName ?: ""
                            val identityType = item.replyReply?.moreReplyUserIdentityType?.uppercase()
                            val showIdentity = identityType == "CERTIFIED" ||
                                    item.replyReply?.moreReplyUserIdentityType?.uppercase() == "OFFICIAL"
                            bindNickname(tvAuthor, nickname, showIdentity)
                            val avatar = b.avatar
                            loadAvatar(avatar, item.replyReply?.moreReplyUserAvatarUrl, item.replyReply?.moreReplyUserId)
                        }
                    } else {
                        val b = commentHolder.binding.infoLayout
                        bindLikeColor(b.likeText as TextView, item)
                        bindLikeCount(b.likeCountText as TextView, b.contentText as TextView, (b.replyText as TextView).id, item)
                    }
                } else if (commentHolder is AvatarCommentHolder && payload == "user_change") {
                    (Glide.with(context).load(UserSession.getAvatarUrl()).placeholder(2131231366) as RequestBuilder<*>)
                        .into(commentHolder.binding.fourth as YYAvatarView)
                }
            }
        }
    }

    /**
     * Each view type inflates its own layout with Analytics.inflate and looks up the child views
     * it needs. ViewBindings.findChildViewById returns null for a missing id, and each null is
     * turned into a NullPointerException naming the resource. That way a layout lacking a required
     * view fails when the holder is created, not later during a bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Type 2, a first-level reply row, gets CommentReplyViewHolder over a UserItemBinding.
            2 -> {
                val view = Analytics.inflate(parent, 2131493098, parent, false)
                val space = ViewBindings.findChildViewById<View>(view, 2131296384) as Space?
                if (space == null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296384))
                }
                val infoLayout = ViewBindings.findChildViewById<View>(view, 2131296495)
                if (infoLayout == null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296495))
                }
                // The info layout's children are what the content, like and expand helpers reach
                // through infoLayout or binding.second.
                val commentItemViews = CommentItemViews.bind(infoLayout)
                val frameLayout = ViewBindings.findChildViewById<View>(view, 2131296709) as FrameLayout?
                if (frameLayout == null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296709))
                }
                val dividerTop = ViewBindings.findChildViewById<View>(view, 2131296808)
                if (dividerTop == null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296808))
                }
                val commentReplayCount = ViewBindings.findChildViewById<View>(view, 2131296811)
                if (commentReplayCount == null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296811))
                }
                val tvAuthorUploader = ViewBindings.findChildViewById<View>(view, 2131297094) as TextView?
                if (tvAuthorUploader == null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131297094))
                }
                val avatarUploader = ViewBindings.findChildViewById<View>(view, 2131297472) as YYAvatarView?
                if (avatarUploader == null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131297472))
                }
                val commentUploadericon = ViewBindings.findChildViewById<View>(view, 2131297506)
                if (commentUploadericon == null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131297506))
                }
                CommentReplyViewHolder(
                    this,
                    UserItemBinding(
                        view as ConstraintLayout,
                        commentItemViews,
                        dividerTop,
                        commentReplayCount,
                        tvAuthorUploader,
                        avatarUploader,
                        commentUploadericon
                    )
                )
            }
            // Type 3, a reply-to-reply row, checks the same ids as type 2 in its own layout and
            // gets MoreReplyViewHolder.
            3 -> {
                val view = Analytics.inflate(parent, 2131493099, parent, false)
                val space = ViewBindings.findChildViewById<View>(view, 2131296384) as Space?
                if (space == null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296384))
                }
                val infoLayout = ViewBindings.findChildViewById<View>(view, 2131296495)
                if (infoLayout == null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296495))
                }
                val commentItemViews = CommentItemViews.bind(infoLayout)
                val frameLayout = ViewBindings.findChildViewById<View>(view, 2131296709) as FrameLayout?
                if (frameLayout == null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296709))
                }
                val dividerTop = ViewBindings.findChildViewById<View>(view, 2131296808)
                if (dividerTop == null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296808))
                }
                val commentReplayCount = ViewBindings.findChildViewById<View>(view, 2131296811)
                if (commentReplayCount == null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296811))
                }
                val tvAuthorUploader = ViewBindings.findChildViewById<View>(view, 2131297094) as TextView?
                if (tvAuthorUploader == null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131297094))
                }
                val avatarUploader = ViewBindings.findChildViewById<View>(view, 2131297472) as YYAvatarView?
                if (avatarUploader == null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131297472))
                }
                val commentUploadericon = ViewBindings.findChildViewById<View>(view, 2131297506)
                if (commentUploadericon == null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131297506))
                }
                MoreReplyViewHolder(
                    this,
                    UserItemBinding(
                        view as ConstraintLayout,
                        commentItemViews,
                        dividerTop,
                        commentReplayCount,
                        tvAuthorUploader,
                        avatarUploader,
                        commentUploadericon
                    )
                )
            }
            // Type 4, a row whose position is 0, has no FrameLayout check. It builds an
            // AccountDeleteBinding whose fourth view is the avatar, which the "user_change"
            // payload reads for AvatarCommentHolder.
            4 -> {
                val view = Analytics.inflate(parent, 2131493100, parent, false)
                val space = ViewBindings.findChildViewById<View>(view, 2131296384) as Space?
                if (space == null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296384))
                }
                val infoLayout = ViewBindings.findChildViewById<View>(view, 2131296495)
                if (infoLayout == null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296495))
                }
                val commentItemViews = CommentItemViews.bind(infoLayout)
                val dividerBottom = ViewBindings.findChildViewById<View>(view, 2131296808)
                if (dividerBottom == null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296808))
                }
                val tvAuthorUploaderEdit = ViewBindings.findChildViewById<View>(view, 2131297097) as TextView?
                if (tvAuthorUploaderEdit == null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131297097))
                }
                val avatarUploaderEdit = ViewBindings.findChildViewById<View>(view, 2131297472) as YYAvatarView?
                if (avatarUploaderEdit == null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131297472))
                }
                val commentUploadericonEdit = ViewBindings.findChildViewById<View>(view, 2131297506)
                if (commentUploadericonEdit == null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131297506))
                }
                AvatarCommentHolder(
                    this,
                    AccountDeleteBinding(
                        view as ConstraintLayout,
                        commentItemViews,
                        dividerBottom,
                        avatarUploaderEdit,
                        commentUploadericonEdit
                    )
                )
            }
            else -> {
                // Every other type, including 0, comes here and gets CommentItemHolder. Its
                // AccountDeleteBinding places the text view fourth and the avatar fifth, matching
                // what onBindViewHolder reads.
                val view = Analytics.inflate(parent, 2131493101, parent, false)
                val space = ViewBindings.findChildViewById<View>(view, 2131296384) as Space?
                if (space == null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296384))
                }
                val infoLayout = ViewBindings.findChildViewById<View>(view, 2131296495)
                if (infoLayout == null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296495))
                }
                val commentItemViews = CommentItemViews.bind(infoLayout)
                val frameLayout = ViewBindings.findChildViewById<View>(view, 2131296709) as FrameLayout?
                if (frameLayout == null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296709))
                }
                val dividerBottom = ViewBindings.findChildViewById<View>(view, 2131296808)
                if (dividerBottom == null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296808))
                }
                val tvAuthorUploaderEdit = ViewBindings.findChildViewById<View>(view, 2131297094) as TextView?
                if (tvAuthorUploaderEdit == null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131297094))
                }
                val avatarUploaderEdit = ViewBindings.findChildViewById<View>(view, 2131297472) as YYAvatarView?
                if (avatarUploaderEdit == null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131297472))
                }
                CommentItemHolder(
                    this,
                    AccountDeleteBinding(
                        view as ConstraintLayout,
                        commentItemViews,
                        dividerBottom,
                        tvAuthorUploaderEdit,
                        avatarUploaderEdit
                    )
                )
            }
        }
    }

    /**
     * The helpers take the adapter as a parameter whenever they need its context, its list or its
     * methods.
     */
    companion object {
        /**
         * Fills a row's content view. It stores the item in the view's tag, sets the text from
         * buildContentText, and turns on LinkMovementMethod for replies so that the name span
         * receives taps. A long press is offered only on the signed-in user's own text; otherwise
         * the listener is cleared so that a recycled view drops it. It ends with bindContent,
         * which sets the line limit and the expand state.
         */
        @JvmStatic
        fun bindCommentItem(adapter: CommentAdapter2, tvContent: TextView, item: CommentItem, extraBottomPadding: View, holder: CommentViewHolder) {
            tvContent.tag = item

            if (item.replyReply == null && item.reply == null) {
                val spannableText = adapter.buildContentText(item)
                tvContent.text = spannableText
            } else {
                val spannableText = adapter.buildContentText(item)
                tvContent.text = spannableText
                tvContent.movementMethod = LinkMovementMethod.getInstance()
            }

            if (isOwnComment(item)) {
                tvContent.setOnLongClickListener(CommentLongClickListener(adapter, 0))
            } else {
                tvContent.setOnLongClickListener(null)
            }
            extraBottomPadding.setOnClickListener(CommentClickListener3(holder, adapter, 1))
            adapter.bindContent(holder, item)
        }

        /**
         * Colours tvReply with the like state through bindLikeColor, stores the item in its tag
         * and sends taps to ClickDispatcher with code 13.
         */
        @JvmStatic
        fun bindReplyToggle(adapter: CommentAdapter2, tvReply: TextView, item: CommentItem) {
            adapter.bindLikeColor(tvReply, item)
            tvReply.tag = item
            tvReply.setOnClickListener(ClickDispatcher(13, adapter))
        }

        /**
         * Depth 1 or 2 replaces the reply and like views with the statusText line. Depth 1 shows
         * one string with no icon and hides retryText. Depth 2 shows another string with the
         * indicator drawable at its start and shows retryText, whose taps go to
         * CommentClickListener3. Any other depth, including 0, hides status and retry and shows
         * the reply and like views again, which a recycled row needs after it has shown a status.
         */
        @JvmStatic
        fun bindReplyStatus(adapter: CommentAdapter2, item: CommentItem, holder: CommentViewHolder, binding: CommentItemViews) {
            val depth = item.depth
            val profilePadding = binding.replyText as TextView
            val tvReply = binding.likeText as TextView
            val tvStructureRole = binding.retryText as TextView
            val replyStatusText = binding.statusText as TextView

            if (depth == 1 || depth == 2) {
                replyStatusText.visibility = View.VISIBLE
                tvReply.visibility = View.GONE
                profilePadding.visibility = View.GONE
                tvReply.visibility = View.GONE
                tvStructureRole.setOnClickListener(CommentClickListener3(holder, adapter, 0))
                val indicator: Drawable? = if (item.depth == 1) null else ContextCompat.getDrawable(adapter.context, 2131231338)
                // setCompoundDrawables uses the drawable's bounds as given, so they are set to its
                // natural size first.
                if (indicator != null) {
                    indicator.setBounds(0, 0, indicator.intrinsicWidth, indicator.intrinsicHeight)
                }
                // Passing a null start drawable for depth 1 clears any icon left from an earlier
                // depth-2 bind.
                replyStatusText.setCompoundDrawables(indicator, null, null, null)
                val statusText = if (item.depth == 1) {
                    tvStructureRole.visibility = View.GONE
                    adapter.context.getString(2131886801)
                } else {
                    tvStructureRole.visibility = View.VISIBLE
                    adapter.context.getString(2131886788)
                }
                replyStatusText.text = statusText
            } else {
                tvStructureRole.visibility = View.GONE
                replyStatusText.visibility = View.GONE
                tvReply.visibility = View.VISIBLE
                profilePadding.visibility = View.VISIBLE
                tvReply.visibility = View.VISIBLE
            }
        }

        /**
         * Gives the expand mask the unselected gradient and sends taps on view to
         * CommentClickListener3 with code 3. applyReplyBackground replaces this gradient when the
         * selection changes.
         */
        @JvmStatic
        fun bindGradientBackground(adapter: CommentAdapter2, view: View, holder: CommentViewHolder) {
            val gradient = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(
                    adapter.context.getColor(2131100509),
                    adapter.context.getColor(2131099727)
                )
            )
            getBackgroundView(holder)?.background = gradient
            view.setOnClickListener(CommentClickListener3(holder, adapter, 3))
        }

        /**
         * Shows the separator when any later row is a first-level reply whose position is not 0.
         * The check scans every row after this one, not just the next one. At the last position
         * the range is empty and the separator is hidden. INVISIBLE keeps the separator's space in
         * the layout.
         */
        @JvmStatic
        fun updateSeparatorVisibility(adapter: CommentAdapter2, separator: View, position: Int) {
            val hasReplies = (position + 1 until adapter.comments.size).any {
                adapter.comments[it].reply != null &&
                        adapter.comments[it].replyReply == null &&
                        adapter.comments[it].position != 0
            }
            separator.visibility = if (hasReplies) View.VISIBLE else View.INVISIBLE
        }

        /**
         * Returns false whenever nobody is signed in. Otherwise it compares the author id of the
         * deepest level present with UserSession.getUserId(), using Kotlin's null-safe ==.
         */
        @JvmStatic
        fun isOwnComment(item: CommentItem): Boolean {
            return if (UserSession.isLoggedIn()) {
                if (item.replyReply != null) {
                    item.replyReply!!.moreReplyUserId == UserSession.getUserId()
                } else if (item.reply != null) {
                    item.reply!!.replyUserId == UserSession.getUserId()
                } else {
                    item.comment.commentUserId == UserSession.getUserId()
                }
            } else false
        }

        /**
         * Maps each of the four holder types to its content TextView. CommentItemHolder and
         * AvatarCommentHolder reach it through binding.second, and the two reply holders through
         * binding.infoLayout. Any other holder gives null, which bindContent treats as nothing to
         * bind.
         */
        @JvmStatic
        fun getContentView(holder: CommentViewHolder): TextView? {
            return when (holder) {
                is CommentItemHolder -> {
                    (holder.binding.second as CommentItemViews).contentText as TextView
                }
                is CommentReplyViewHolder -> {
                    holder.binding.infoLayout.contentText as TextView
                }
                is MoreReplyViewHolder -> {
                    holder.binding.infoLayout.contentText as TextView
                }
                is AvatarCommentHolder -> {
                    (holder.binding.second as CommentItemViews).contentText as TextView
                }
                else -> null
            }
        }

        /**
         * Uses the same holder-to-binding mapping as getContentView but returns the fade mask
         * behind the expand label.
         */
        @JvmStatic
        fun getBackgroundView(holder: CommentViewHolder): View? {
            return when (holder) {
                is CommentItemHolder -> {
                    (holder.binding.second as CommentItemViews).expandMask as View
                }
                is CommentReplyViewHolder -> {
                    holder.binding.infoLayout.expandMask as View
                }
                is MoreReplyViewHolder -> {
                    holder.binding.infoLayout.expandMask as View
                }
                is AvatarCommentHolder -> {
                    (holder.binding.second as CommentItemViews).expandMask as View
                }
                else -> null
            }
        }

        /**
         * Uses the same mapping again for the expand label, which bindContent hides when the
         * content is empty or expanded.
         */
        @JvmStatic
        fun getExpandTextView(holder: CommentViewHolder): TextView? {
            return when (holder) {
                is CommentItemHolder -> {
                    (holder.binding.second as CommentItemViews).expandText as TextView
                }
                is CommentReplyViewHolder -> {
                    holder.binding.infoLayout.expandText as TextView
                }
                is MoreReplyViewHolder -> {
                    holder.binding.infoLayout.expandText as TextView
                }
                is AvatarCommentHolder -> {
                    (holder.binding.second as CommentItemViews).expandText as TextView
                }
                else -> null
            }
        }

        /**
         * Shows the like count of the deepest level present, treating a null count as 0. A count
         * of 0 or below hides the view with INVISIBLE, so the row keeps its space and its
         * neighbours do not move.
         */
        @JvmStatic
        fun bindLikeCount(tvCount: TextView, tvStatus: TextView, addcomment_replay_no: Int, item: CommentItem) {
            val likeCount = if (item.replyReply != null) {
                item.replyReply?.moreReplyLikeCount ?: 0
            } else if (item.reply != null) {
                item.reply!!.replyLikeCount ?: 0
            } else {
                item.comment.commentLikeCount ?: 0
            }

            if (likeCount > 0) {
                // Short content keeps the count beside the anchor view, long content moves it to the end
                val params = tvCount.getLayoutParams() as ConstraintLayout.LayoutParams
                // Status text shorter than 14 characters keeps the count beside
                // addcomment_replay_no. At 14 or more it is placed against 2131296496 instead.
                // Each branch sets one of params.startToEnd and params.endToEnd and clears the other
                // to -1 so that the two never both apply.
                if ((tvStatus.text?.length ?: 0) < 14) {
                    params.startToEnd = addcomment_replay_no
                    params.endToEnd = -1
                } else {
                    params.startToEnd = -1
                    params.endToEnd = 2131296496
                }
                // Setting the params back makes the changed constraints take effect on the next
                // layout pass.
                tvCount.setLayoutParams(params)
                tvCount.setText(likeCount.toString())
                tvCount.visibility = View.VISIBLE
            } else {
                tvCount.visibility = View.INVISIBLE
            }
        }

        /**
         * Only the signed-in user's own items get long-press handling. The row view gets the item
         * as its tag and a CommentLongClickListener. ivMore gets a LongClickForwarder built around
         * the row view. For anyone else's item both listeners are cleared, so a recycled row does
         * not keep a handler from an earlier bind.
         */
        @JvmStatic
        fun bindLongClick(adapter: CommentAdapter2, holder: View, ivMore: View, item: CommentItem) {
            if (isOwnComment(item)) {
                holder.setTag(item)
                holder.setOnLongClickListener(CommentLongClickListener(adapter, 1))
                ivMore.setOnLongClickListener(LongClickForwarder(holder, 0))
            } else {
                holder.setOnLongClickListener(null)
                ivMore.setOnLongClickListener(null)
            }
        }

    }
}
