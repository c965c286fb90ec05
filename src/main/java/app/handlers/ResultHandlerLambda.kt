/*
 * Handles the results of asynchronous calls for the topic, comment, post, share, password-reset,
 * video and group screens, all through one Function1 whose caseIndex picks a private handler.
 * invoke casts its argument to the result type that handler expects. Each handler then casts
 * receiver and capture to the screen and the values it was built with, so pairing a caseIndex with
 * the wrong values fails with a cast exception. Handlers update the activity's bindings and
 * adapters, post change events on LiveEventBus keys, show toasts or finish the activity. Every
 * handler returns Unit.
 */
package app.handlers

import app.review.media.MultiRoleDelegate as TopicClickLambda
import android.view.ViewGroup
import android.view.WindowManager
import app.analytics.EventParamCollector
import app.dispatch3.CallbackRunner
import app.dispatch3.MultiTypeHandler
import app.logging.LogUtils
import eltezo.ui.CallbackHandler
import app.challenge.banner.ChallengeAdapter
import app.tracking.Analytics
import app.binding.MenusBinding
import app.binding.VideoInfoBinding
import app.multi.KindedCallbackAdapter as ChallengeClickLambda
import app.interaction.CommentItem
import app.interaction.PostLikeChanged as PostLikeEvent
import app.common2.UserSession
import app.core.AppUtils
import app.decor.GridSpacingDecoration
import app.privacy.dialog.PolicyDialog
import challenge.postlist.ChallengePostListFragment as PostLikeHandler
import app.group.GroupPostFragment
import app.click.GlobalLayoutAdjuster
import app.metronome.ItemClickListener
import app.listeners.TopicLayoutAdjuster
import app.post.ui.CommentAdapter2
import app.ui.ScrollToPositionRunnable
import app.community.ProviderFactoryLambda as PageRetryLambda
import app.post.ImageLoadCallback as ShareImageListener
import app.post.ShareUiListener
import app.share.ShareItem as ShareTarget
import share.FragmentViewModelUtils
import app.topic.TopicPostFragment
import topic.TopicAdapter
import utils.ToastUtils
import app.util.DensityUtils
import app.video.VideoRetryLambda
import app.video.VideoUiRunnable
import share.ShareHelper as WeChatShare
import social.AnalyticsLogger
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.garlavio.R
import com.garlavio.base.page.DonnerActivity
import com.garlavio.data.BaseResult
import com.garlavio.data.Challenge
import com.garlavio.data.Comment
import com.garlavio.data.GroupDetailResult
import com.garlavio.data.Post
import com.garlavio.data.PostDetailResult
import com.garlavio.data.Topic
import com.garlavio.data.TopicDetailResult
import com.garlavio.data.VideoDetail
import com.garlavio.group.pages.GroupActivity
import com.garlavio.post.pages.CommentActivity
import com.garlavio.post.pages.PostActivity
import com.garlavio.topic.pages.TopicActivity
import com.garlavio.ui.views.YYRoundedImageView
import com.garlavio.user.pages.ResetPasswordFinalActivity
import com.garlavio.user.pages.ResetPasswordVerifyCodeActivity
import com.garlavio.video.pages.VideoActivity
import com.garlavio.video.view.VideoMenusLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sina.weibo.sdk.api.WebpageObject
import com.sina.weibo.sdk.api.WeiboMultiMessage
import com.tencent.mmkv.MMKV
import java.io.ByteArrayOutputStream
import java.util.UUID
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * One-argument callback shared by several screens; [caseIndex] selects the body,
 * [receiver] and [capture] hold the values the callback was created with.
 */
class ResultHandlerLambda(
    val receiver: Any?,
    val caseIndex: Int,
    val capture: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Only indices 4, 9 to 14, 16 and 17 have their own handler. Any other value, such as 0 or 15,
     * falls to onPostLike, so a new case needs its own branch above the else.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        4 -> onTopicDetail(p1)
        9 -> onCommentLike(p1)
        10 -> onPostDelete(p1)
        11 -> onPostCommentLike(p1)
        12 -> onPostDetail(p1)
        13 -> onShareTarget(p1)
        14 -> onVerifyCode(p1)
        16 -> onVideoDetail(p1)
        17 -> onGroupDetail(p1)
        else -> onPostLike(p1)
    }

    /**
     * receiver is the TopicActivity and capture is a list of pairs whose second item is a
     * TopicPostFragment. On failure the handler either finishes the activity or attaches a retry
     * overlay, and in the retry case it still runs the layout steps below with whatever data the
     * result holds.
     */
    private fun onTopicDetail(p1: Any?): Any {
        val result = p1 as TopicDetailResult
        val activity = receiver as TopicActivity
        // Runs before any branch, so every path clears the indicator, including the early finish.
        ToastUtils.dismiss(activity)
        // The same list is handed to the retry lambda and later gets the topic, so each element
        // must be a Pair with a TopicPostFragment second.
        val fragments = capture as ArrayList<*>
        if (!result.isSucceed()) {
            // Only this code shows the message for 1000 ms and closes the screen instead of
            // offering a retry.
            if (result.rc == -83012) {
                ToastUtils.showToast(activity, result.msgForUi(), 1000)
                activity.finish()
                return Unit
            }
            // The overlay gets a PageRetryLambda built from the activity, index 9 and the same
            // fragment list. There is no return here, so the header setup below still runs.
            AppUtils.attachOverlay(activity, 0, PageRetryLambda(activity, 9, fragments), 3)
        } else {
            // The topic is stored on the activity only on success, and the content view becomes
            // visible only then.
            activity.topic = result.data
            activity.binding.contentView.visibility = View.VISIBLE
        }

        // isEmpty treats both null data and an empty introduction as empty, so a failed result
        // hides the intro block.
        if (TextUtils.isEmpty(result.data?.topicIntroduce)) {
            (activity.binding.introLayout as ConstraintLayout).visibility = View.GONE
        } else {
            (activity.binding.introLayout as ConstraintLayout).visibility = View.VISIBLE
        }

        val params: FrameLayout.LayoutParams =
            (activity.binding.coverImage as ImageView).layoutParams as CollapsingToolbarLayout.LayoutParams
        // The cover height is fixed at 207 dp converted to pixels, and it is set again on every
        // result.
        params.height = DensityUtils.dp(207)
        (activity.binding.coverImage as ImageView).layoutParams = params

        activity.binding.dateText.text = result.data?.formatTopicName()

        // A count of 0 or 1, or a missing count, uses the first format string, while 2 or more
        // uses the second. Example: topicPostCount 1 picks the first and 5 picks the second.
        val countFormat = if ((result.data?.topicPostCount ?: 0) < 2) {
            activity.getString(2131886738)
        } else {
            activity.getString(2131886739)
        }
        activity.binding.countText.text = String.format(countFormat, result.data?.topicPostCount ?: 0)

        activity.binding.introText.text = result.data?.topicIntroduce

        Glide.with(activity)
            .load(result.data?.topicImageUrl)
            .placeholder(2131231058)
            .into(activity.binding.coverImage as ImageView)

        // The toolbar's top padding is set to the status bar height rather than added to it, so
        // repeating this step gives the same result.
        val statusBarHeight = activity.statusBarHeight
        (activity.binding.toolbar as Toolbar).setPadding(0, statusBarHeight, 0, 0)
        val header = activity.binding.headerLayout as ConstraintLayout
        // The layout's own top padding is kept in the tag on the first result, so a later one
        // (a retry) adds the status bar height to it only once.
        if (header.tag == null) header.tag = header.paddingTop
        // Example: a layout padding of 24 px and a status bar of 63 px give 87 px on the first
        // result and on every later one, not 150 on the second.
        header.setPadding(0, header.tag as Int + statusBarHeight, 0, 0)

        // The activity itself is registered to receive the app bar's offset changes.
        activity.binding.introText.viewTreeObserver.addOnGlobalLayoutListener(TopicLayoutAdjuster(activity, 1))
        (activity.binding.appBar as AppBarLayout).addOnOffsetChangedListener(activity)

        // Each fragment gets the same object stored on the activity, or null after a failed load.
        for (pair in fragments) {
            ((pair as Pair<*, *>).second as TopicPostFragment).topic = result.data
        }
        return Unit
    }

    /**
     * Toggles the like on whichever part of a CommentItem was acted on. It picks the nested reply
     * when that has a moreReplyId, otherwise the reply when it has a replyId, otherwise the
     * top-level comment. receiver is the item and capture is the CommentActivity.
     */
    private fun onCommentLike(p1: Any?): Any {
        // The state and counts change only when the server call succeeded. The toggle happens
        // locally afterwards rather than being read from the result.
        val result = p1 as BaseResult
        // The count starts at 0 and stays 0 when a zero count is unliked, so the stored count
        // never goes below zero. Example: a liked comment with 3 becomes unliked with 2, and an
        // unliked one at 0 stays 0 after a failed decrement path.
        var likeCount: Int = 0
        val activity = capture as CommentActivity
        if (result.isSucceed()) {
            val item = receiver as CommentItem
            // The order of checks matters: a non-empty moreReplyId wins even when the item also
            // carries a reply or a comment.
            if (!TextUtils.isEmpty(item.replyReply?.moreReplyId)) {
                val current = item.replyReply
                if (current != null) {
                    // A null flag counts as not liked, so the first toggle sets it to true and
                    // adds one to the count.
                    current.isMoreReplyLike = !(current.isMoreReplyLike ?: false)
                    if (current.isMoreReplyLike == true) {
                        likeCount = (current.moreReplyLikeCount ?: 0) + 1
                    } else if ((current.moreReplyLikeCount ?: 0) != 0) {
                        likeCount = (current.moreReplyLikeCount ?: 0) - 1
                    }
                    current.moreReplyLikeCount = likeCount
                }
            } else if (!TextUtils.isEmpty(item.reply?.replyId)) {
                // The same toggle-and-count rule as above is applied to the reply's own fields.
                val current = item.reply
                if (current != null) {
                    current.isReplyLike = !(current.isReplyLike ?: false)
                    if (current.isReplyLike == true) {
                        likeCount = (current.replyLikeCount ?: 0) + 1
                    } else if ((current.replyLikeCount ?: 0) != 0) {
                        likeCount = (current.replyLikeCount ?: 0) - 1
                    }
                    current.replyLikeCount = likeCount
                }
            } else {
                val current = item.comment
                if (current != null) {
                    current.isCommentLike = !(current.isCommentLike ?: false)
                    if (current.isCommentLike == true) {
                        likeCount = (current.commentLikeCount ?: 0) + 1
                    } else if ((current.commentLikeCount ?: 0) != 0) {
                        likeCount = (current.commentLikeCount ?: 0) - 1
                    }
                    current.commentLikeCount = likeCount
                }
            }

            // The adapter is looked up from the binding each time. If it is not a CommentAdapter2,
            // no row is refreshed, but the event below is still posted.
            val adapter = (activity.getBinding().icon as RecyclerView).adapter
            val commentAdapter = adapter as? CommentAdapter2
            if (commentAdapter != null) {
                val index = commentAdapter.comments.indexOf(item)
                if (index >= 0) {
                    // The "like" payload is passed to the adapter's bind for this row only. Rows
                    // are matched with indexOf, which uses equals.
                    commentAdapter.notifyItemChanged(index, "like")
                }
            }
            // The same item is posted on comment_like_change for any screen observing that key.
            // This happens only on success.
            LiveEventBus.get<Any>("comment_like_change").post(item)
        } else if (!TextUtils.isEmpty(result.msg)) {
            // On failure the flags and counts stay unchanged, and a message is shown only when the
            // result carries one.
            ToastUtils.showMessage(activity, result.msg ?: "")
        }
        return Unit
    }

    /**
     * receiver is the PostActivity and capture is the PolicyDialog that was open for this request.
     * The dialog is cancelled on both success and failure.
     */
    private fun onPostDelete(p1: Any?): Any {
        val result = p1 as BaseResult
        val activity = receiver as PostActivity
        if (result.isSucceed()) {
            // The deleted post's id is posted on post_delete before the activity finishes, for
            // screens observing that key.
            LiveEventBus.get<Any>("post_delete").post(activity.postId)
            activity.finish()
        } else if (!TextUtils.isEmpty(result.msg)) {
            ToastUtils.showMessage(activity, result.msg!!)
        }
        (capture as PolicyDialog).cancel()
        return Unit
    }

    /**
     * Toggles a Comment shown on the post screen. receiver is the comment and capture is the
     * PostActivity. Nothing happens on failure.
     */
    private fun onPostCommentLike(p1: Any?): Any {
        val result = p1 as BaseResult
        if (result.isSucceed()) {
            val comment = receiver as Comment
            comment.isCommentLike = !(comment.isCommentLike ?: false)
            // When unliking, a missing count is treated as 1, so the result is 0. Example: count 4
            // liked gives 5, and unliking with a null count gives 0.
            val likeCount = if (comment.isCommentLike == true) {
                (comment.commentLikeCount ?: 0) + 1
            } else {
                (comment.commentLikeCount ?: 1) - 1
            }
            comment.commentLikeCount = likeCount

            val adapter = (capture as PostActivity).commentAdapter
            if (adapter != null) {
                val items = adapter.comments
                // The row is found by equality against the adapter's list, so only a matching
                // entry is rebound with the "like" payload.
                if (items.indexOf(comment) >= 0) {
                    adapter.notifyItemChanged(items.indexOf(comment), "like")
                }
            }
        }
        return Unit
    }

    /**
     * Applies a PostDetailResult to PostActivity. capture is a Ref.BooleanRef that is set to true
     * after a successful load.
     */
    private fun onPostDetail(p1: Any?): Any {
        val result = p1 as PostDetailResult
        val succeed = result.isSucceed()
        val activity = receiver as PostActivity
        (activity.binding.coverImage as LottieAnimationView).visibility = View.GONE
        // showErrorState is called with no message and code -100001, and its last flag is true
        // only when the load failed.
        activity.showErrorState(null, -100001, !succeed)

        if (result.isSucceed()) {
            val data = result.data
            activity.binding.collapsingLayout.visibility = View.VISIBLE
            // On success the collapsing layout is shown and topicList is made fully transparent.
            activity.binding.topicList.alpha = 0.0f
            activity.postDetail = data
            activity.updateCommentCount()
            activity.updateLikeState()
            // The title view shows the share count as text, or 0 when data is missing.
            activity.binding.title.text = (data?.shareCount ?: 0).toString()

            if (data != null) {
                // The keep-screen-on choice is remade on every successful load.
                if (data.isVideo()) {
                    // FLAG_KEEP_SCREEN_ON is set for video posts and cleared otherwise, so it never
                    // carries over from a previous post.
                    activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                } else {
                    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }

                val detail = activity.postDetail
                if (detail != null) {
                    activity.updateFollowState(detail.hasFollow)
                }

                // isPostLoaded on the view model is set to whether the post's userId belongs to
                // the current user.
                activity.getViewModel().isPostLoaded = UserSession.isCurrentUser(data.userId)

                // The activity's detailAdapter holds one item: it is cleared and refilled with
                // this post, then fully rebound.
                val headerAdapter = activity.detailAdapter
                if (headerAdapter != null) {
                    val items = headerAdapter.items
                    items.clear()
                    items.add(data)
                    headerAdapter.notifyDataSetChanged()
                }

                // The activity's headerAdapter gets the post as a property and rebinds in full.
                val bodyAdapter = activity.headerAdapter
                if (bodyAdapter != null) {
                    bodyAdapter.postDetail = data
                    bodyAdapter.notifyDataSetChanged()
                }

                val commentAdapter = activity.commentAdapter
                if (commentAdapter != null) {
                    val comments = data.commentList
                    // A null comment list leaves the comment adapter's current rows in place,
                    // while an empty list replaces them with nothing.
                    if (comments != null) {
                        val items = commentAdapter.comments
                        items.clear()
                        items.addAll(comments)
                        commentAdapter.notifyDataSetChanged()
                    }
                }

                // The footer flag changes, and is notified, only when it differs. Repeated loads
                // with the same comment state therefore trigger no redraw.
                if ((data.commentList?.size ?: 0) == 0) {
                    // no comments -> show empty state
                    val footerAdapter = activity.footerAdapter
                    if (footerAdapter != null && !footerAdapter.hasFooter) {
                        footerAdapter.hasFooter = true
                        footerAdapter.notifyDataSetChanged()
                    }
                } else {
                    val footerAdapter = activity.footerAdapter
                    if (footerAdapter != null && footerAdapter.hasFooter) {
                        footerAdapter.hasFooter = false
                        footerAdapter.notifyDataSetChanged()
                    }
                    // isToComment is used once: it is cleared before scrolling, so later reloads
                    // do not scroll again. The scroll is posted to the RecyclerView so it runs
                    // after the adapter updates above.
                    if (activity.isToComment) {
                        activity.isToComment = false
                        val recyclerView = activity.binding.listView
                        recyclerView.post(ScrollToPositionRunnable(recyclerView, 1, 0))
                    }
                }
            }

            // The flag only ever goes from false to true here, so later successes leave it true.
            val loaded = capture as Ref.BooleanRef
            if (!loaded.element) {
                loaded.element = true
            }

            // The image comes from the view model's commentLiveData, not from this result, so the
            // preload uses whatever that LiveData holds at this moment.
            val value = activity.getViewModel().commentLiveData.value as PostDetailResult?
            if (value != null) {
                val postData = value.data
                if (postData != null) {
                    val imageUrls = postData.imageUrls
                    if (imageUrls != null && !imageUrls.isEmpty()) {
                        val imageUrl = imageUrls[0]
                        // Hidden view that preloads the first image for sharing.
                        val shareView = ImageView(activity)
                        // The view is tagged shareInvisibleView so it can be found by that tag.
                        shareView.tag = "shareInvisibleView"
                        val params = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        activity.binding.contentLayout.addView(shareView, params)
                        // Glide loads only the first URL into the view, with a ShareImageListener
                        // built from index 0 and the activity.
                        Glide.with(activity).load(imageUrl).listener(ShareImageListener(0, activity)).into(shareView)
                    }
                }
            }
        } else if (result.rc == -83001 || result.rc == -83002) {
            when (result.rc) {
                -83002 -> {
                    // -83002 shows a fixed string resource instead of the server message, then the
                    // error state with the server message.
                    ToastUtils.showToast(activity, activity.getString(R.string.common_demo_group_tip2), 1000)
                    activity.showErrorState(result.msg, result.rc, true)
                }
                -83001 -> {
                    // -83001 shows the server message, or an empty toast when it is null.
                    ToastUtils.showToast(activity, result.msg ?: "", 1000)
                    activity.showErrorState(result.msg, result.rc, true)
                }
                else -> {
                    ToastUtils.showToast(activity, result.msg ?: "", 1000)
                }
            }
            // Both handled codes end by finishing the activity after the toast.
            activity.finish()
        }
        return Unit
    }

    /**
     * Shares a link to the target the user picked. receiver is the host FragmentActivity and
     * capture is the URL string. The title, description and PNG thumbnail are built once before
     * the branch and shared by every target.
     */
    private fun onShareTarget(p1: Any?): Any {
        val target = p1 as ShareTarget
        val activity = receiver as FragmentActivity
        val title = activity.getString(R.string.common_share_title1)
        val description = activity.getString(R.string.common_share_title2)
        // The thumbnail is decoded from a fixed drawable resource id.
        val bitmap = BitmapFactory.decodeResource(activity.resources, 2131623936)
        val stream = ByteArrayOutputStream()
        // The quality value 100 has no effect for PNG, which is lossless. The bytes feed the
        // thumbData of the chat, timeline and Weibo branches.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        val thumbData = stream.toByteArray()
        // The ShareUiListener with index 1 is passed only to the two FragmentViewModelUtils calls.
        val listener = ShareUiListener(1)
        val targetUrl = capture as String

        // target.id is compared against fixed resource ids. An id that matches no branch does
        // nothing.
        when (target.id) {
            2131887194 -> {
                // The wxApi is taken only when the activity is a DonnerActivity. Otherwise null is
                // passed.
                WeChatShare.shareToChat(title, description, thumbData, targetUrl, (activity as? DonnerActivity)?.wxApi)
            }
            2131887195 -> {
                // This branch takes the same arguments as the branch above but calls
                // shareToTimeline.
                WeChatShare.shareToTimeline(title, description, thumbData, targetUrl, (activity as? DonnerActivity)?.wxApi)
            }
            2131886822 -> {
                // Both FragmentViewModelUtils calls pass a fixed image URL, the shared title,
                // description and target URL, and the same listener.
                FragmentViewModelUtils.shareToQQ(
                    activity, title, description, "https://www.vendor.example/logo.png", targetUrl, listener
                )
            }
            2131886823 -> {
                FragmentViewModelUtils.shareToQzone(
                    activity, title, description, "https://www.vendor.example/logo.png", targetUrl, listener
                )
            }
            2131887206 -> {
                val message = WeiboMultiMessage()
                val webpage = WebpageObject()
                // A random UUID gives each shared webpage object its own identify value.
                webpage.identify = UUID.randomUUID().toString()
                webpage.title = title
                webpage.description = description
                webpage.thumbData = thumbData
                webpage.actionUrl = targetUrl
                webpage.defaultText = activity.getString(R.string.common_share_weibo_default_text)
                message.mediaObject = webpage
                // If AnalyticsLogger.weiboApi is null, the share is skipped with no message.
                AnalyticsLogger.weiboApi?.shareMessage(activity, message, false)
            }
            2131886606 -> {
                // Example: title Hello and URL u give Hello, a line break, then a space and u.
                val bodyText = title + "\n " + targetUrl
                val intent = Intent("android.intent.action.SEND")
                intent.type = "text/plain"
                intent.putExtra("android.intent.extra.SUBJECT", description)
                intent.putExtra("android.intent.extra.TEXT", bodyText)
                // A chooser with a null title lets the user pick which app receives the plain-text
                // intent.
                activity.startActivity(Intent.createChooser(intent, null))
            }
            2131886287 -> {
                // If the clipboard service is not a ClipboardManager, nothing is copied and no
                // toast appears.
                val clipboard = activity.getSystemService("clipboard") as? ClipboardManager
                if (clipboard != null) {
                    val data = ClipData.newPlainText("ShareAppUrl", targetUrl)
                    clipboard.setPrimaryClip(data)
                    // This branch requires the activity to be a DonnerActivity, because the cast
                    // here is not a safe cast.
                    ToastUtils.showToastRes(activity as DonnerActivity, R.string.common_app_url_hint, 1000)
                }
            }
        }
        return Unit
    }

    /**
     * On success, opens ResetPasswordFinalActivity with the activity's email and the verification
     * code held in capture. On failure, shows the result's UI message. The current activity stays
     * open in both cases.
     */
    private fun onVerifyCode(p1: Any?): Any {
        val result = p1 as BaseResult
        val activity = receiver as ResetPasswordVerifyCodeActivity
        if (result.isSucceed()) {
            activity.startActivity(
                Intent(activity, ResetPasswordFinalActivity::class.java)
                    .putExtra("email", activity.email)
                    .putExtra("verify_code", capture as String)
            )
        } else {
            ToastUtils.showMessage(activity, result.msgForUi())
        }
        return Unit
    }

    /**
     * receiver is the VideoActivity. The argument is null for a failed load, and capture is a
     * Ref.BooleanRef that makes the show event log once.
     */
    private fun onVideoDetail(p1: Any?): Any {
        val detail = p1 as VideoDetail?
        val activity = receiver as VideoActivity
        ToastUtils.dismiss(activity)

        if (detail == null) {
            // A null detail attaches a retry overlay built from VideoRetryLambda index 0.
            // Everything below is then skipped except the analytics event.
            AppUtils.attachOverlay(activity, 0, VideoRetryLambda(activity, 0), 3)
        } else {
            activity.binding.content.visibility = View.VISIBLE
            ToastUtils.dismiss(activity)
            // Clears any overlay that an earlier failed attempt attached.
            AppUtils.clearActivityOverlay(activity)

            activity.binding.courseDetail.introText.text = detail.intro
            activity.binding.courseDetail.mentorText.text = detail.videoInfo.mentorName
            activity.binding.courseDetail.lessonTypeText.text = detail.videoInfo.lessonType
            activity.binding.courseDetail.titleText.text = detail.videoInfo.videoTitle
        }

        if (detail != null) {
            // One MultiTypeHandler instance, case 26, serves both menu rows.
            val menuCallback = MultiTypeHandler(26, activity)
            activity.binding.menuHolder.menus.bindMenus(detail, menuCallback)
            activity.binding.courseDetail.menuHolder.menus
                .bindMenus(detail, menuCallback)

            if (detail.hasTuner() == true) {
                val courseId = detail.courseId
                if (courseId != null) {
                    // The guide flag is read and written through the same defaultMMKV(2, null)
                    // call, with one key per course id.
                    val mmkv = MMKV.defaultMMKV(2, null)
                    // Show the tuner guide only once per course.
                    if (!mmkv.getBoolean("video_use_tuner_guide_$courseId", false)) {
                        val mmkv1 = MMKV.defaultMMKV(2, null)
                        // The flag is written before the guide is posted, so the guide is
                        // scheduled at most once per course even if the screen closes during the
                        // 500 ms delay.
                        mmkv1.putBoolean("video_use_tuner_guide_$courseId", true)
                        CallbackHandler(activity).postDelayed(VideoUiRunnable(activity, 2), 500L)
                    }
                }
                // When tunerButton is null, its visibility is left alone.
                activity.tunerButton?.visibility = View.VISIBLE
            } else {
                activity.tunerButton?.visibility = View.GONE
            }

            LogUtils.debug("video detail is $detail")

            // The last-play banner appears only when some progress exists and that progress
            // differs from the full duration, so an unstarted lesson gets no banner.
            if ((detail.videoInfo?.videoPlayMillisecond ?: 0) > 0) {
                if (detail.videoInfo?.videoPlayMillisecond?.toLong() != detail.videoInfo?.videoDurationMillisecond) {
                    activity.binding.messageText.visibility = View.VISIBLE
                    // Example: 125000 ms gives 2 minutes and 5 seconds, shown as 02:05. 754000 ms
                    // gives 12:34.
                    val playMinutes = detail.videoPlayMillisecond / 1000 / 60
                    val playSeconds = detail.videoPlayMillisecond / 1000 % 60

                    val last = activity.getString(R.string.course_detail_last_play_info)
                    val minutesPart: Any = if (playMinutes < 10) "0$playMinutes" else playMinutes
                    val secondsPart: Any = if (playSeconds < 10) "0$playSeconds" else playSeconds
                    activity.binding.messageText.text = "$last $minutesPart:$secondsPart"

                    // The banner slides in from 200 px beyond its own width to the left, and the
                    // exit target is 1200 px past its width. Both use the view's current width,
                    // which is 0 before the first layout.
                    val slideIn: Animation = TranslateAnimation(
                        -activity.binding.messageText.width.toFloat() - 200, 0f, 0f, 0f
                    )
                    val slideOut: Animation = TranslateAnimation(
                        0f, -(activity.binding.messageText.width.toFloat() + 1200), 0f, 0f
                    )
                    slideOut.duration = 500L
                    slideIn.duration = 500L
                    activity.binding.messageText.animation = slideIn
                    slideIn.start()
                    activity.binding.messageText.visibility = View.VISIBLE

                    // After 2000 ms (the 500 ms slide-in plus 1500 ms), CallbackRunner case 14
                    // runs with both animations and the activity. Nothing is scheduled when
                    // uiHandler is null.
                    activity.uiHandler?.postDelayed(CallbackRunner(slideIn, activity, slideOut, 14), 1500 + 500L)
                }
            }

            val playerView = activity.playerView
            val videoInfo = detail.videoInfo
            if (videoInfo != null && videoInfo.superPlayerInfo != null) {
                // A missing VOD URL shows a toast and leaves the player untouched.
                if (!TextUtils.isEmpty(detail.videoInfo.superPlayerInfo?.videoVodUrl)) {
                    // seekTo is stored in whole seconds, while startPlay gets the raw
                    // milliseconds. Example: 90500 ms stores 90.
                    detail.videoInfo.superPlayerInfo?.seekTo = detail.videoPlayMillisecond / 1000
                    val url = detail.videoInfo.superPlayerInfo!!.videoVodUrl!!
                    // Subtitles become (httpUrl, lang) pairs, and a null list passes null.
                    val subtitleList = detail.videoSubtitleList?.map { item -> Pair(item.httpUrl, item.lang) }
                    playerView.binding.player.startPlay(url, subtitleList, detail.videoPlayMillisecond.toLong())
                    // Once playback starts, the activity is marked as switching video and the
                    // finish controls are hidden.
                    activity.isSwitchingVideo = true
                    activity.binding.finishControl.visibility = View.GONE
                } else {
                    ToastUtils.showToast(activity, "Video url not exist", 1000)
                }
            }
        }

        // The event is logged whether or not the load succeeded. On failure the values come from
        // the view model's currentVideo.
        val firstShow = capture as Ref.BooleanRef
        if (firstShow.element) {
            val args = Bundle()
            args.putString("entrance_name", activity.intent.getStringExtra("entrance_name"))

            val emptyText = ""
            val notFree = "Not free"

            if (detail == null) {
                // Each missing field falls back to an empty string, Not free, or 0. if_start is
                // false on this path.
                args.putString("lesson_name", activity.viewModel.currentVideo?.videoTitle ?: "")
                args.putString(
                    "lesson_value",
                    if (activity.viewModel.currentVideo?.videoIsFree == true) "Free" else notFree
                )
                args.putString("lesson_instrument", activity.viewModel.currentVideo?.instrumentName ?: "")
                args.putString("lesson_level", activity.viewModel.currentVideo?.lessonType ?: emptyText)
                args.putBoolean("if_start", false)
                args.putInt("lesson_progress", activity.viewModel.currentVideo?.videoProcessPercentage ?: 0)
                args.putInt("course_progress", activity.viewModel.currentVideo?.courseLearnedPercentage ?: 0)
            } else {
                args.putString("lesson_name", detail.videoInfo.videoTitle ?: "")
                // On success, lesson_value is Free or Not free from videoIsFree, and if_start
                // takes firstLearn.
                args.putString("lesson_value", if (detail.videoIsFree) "Free" else notFree)
                args.putString("lesson_instrument", detail.instrumentName ?: "")
                args.putString("lesson_level", detail.videoInfo.lessonType ?: emptyText)
                args.putBoolean("if_start", detail.firstLearn)
                args.putInt("lesson_progress", detail.videoInfo.videoProcessPercentage)
                args.putInt("course_progress", detail.courseLearnedPercentage)
            }

            EventParamCollector.logEvent(args, "Course_lesson_show")
            // The flag is cleared after logging, so Course_lesson_show fires once for each
            // BooleanRef.
            firstShow.element = false
        }
        return Unit
    }

    /**
     * Fills GroupActivity from a GroupDetailResult, with capture holding pairs of
     * GroupPostFragments. The page-show event, the fragment update and the loading dismissal all
     * happen before the result code is checked.
     */
    private fun onGroupDetail(p1: Any?): Any {
        val result = p1 as GroupDetailResult
        val activity = receiver as GroupActivity

        // pageShowLogged makes Group_page_show log once per activity. The title falls back to the
        // intent's name extra when the result has no group name.
        if (!activity.pageShowLogged) {
            activity.pageShowLogged = true
            val args = Bundle()
            args.putString("id", activity.viewModel.groupId ?: "")
            val groupName = result.data?.groupName ?: activity.intent.getStringExtra("name")
            args.putString("group_title", groupName ?: "")
            Analytics.logEvent(args, "Group_page_show")
        }

        val fragments = capture as ArrayList<*>
        // Fragments get the data even on failure, in which case it may be null.
        for (pair in fragments) {
            ((pair as Pair<*, *>).second as GroupPostFragment).groupDetail = result.data
        }

        ToastUtils.dismiss(activity)

        // -83005 shows the server message, if there is one, and closes the screen before any other
        // binding.
        if (result.rc == -83005) {
            if (!TextUtils.isEmpty(result.msg)) {
                ToastUtils.showToast(activity, result.msg!!, 1000)
            }
            activity.finish()
            return Unit
        }

        if (!result.isSucceed()) {
            // Other failures attach a retry overlay with index 21 and the same fragment list.
            // Nothing further is bound, because the success block below is skipped.
            AppUtils.attachOverlay(activity, 0, PageRetryLambda(activity, 21, fragments), 3)
        } else {
            activity.binding.root.visibility = View.VISIBLE
        }

        if (result.isSucceed()) {
            activity.binding.title.text = result.data?.groupName
            activity.binding.subtitle.text = result.data?.groupAdminNickName
            activity.binding.intro.text = result.data?.groupIntro

            val countFormat = activity.getString(2131886739)
            (activity.binding.countText as TextView).text =
                String.format(countFormat, result.data?.groupPostCount ?: 0)

            val countFormat1 = activity.getString(2131886739)
            var countText = String.format(countFormat1, result.data?.groupPostCount ?: 0)
            // Example: a count of 1 is formatted with the same resource and then loses its last
            // character, while a count of 3 keeps the full string.
            if ((result.data?.groupPostCount ?: 0) < 2) {
                // Singular form: drop the trailing plural letter.
                countText = countText.substring(0, countText.length - 1)
            }
            (activity.binding.countText as TextView).text = countText

            Glide.with(activity)
                .load(result.data?.groupBackgroundUrl)
                .placeholder(R.drawable.group_cover_placeholder)
                .into(activity.binding.coverImage)

            Glide.with(activity)
                .load(result.data?.groupFrontUrl)
                .placeholder(R.drawable.group_avatar_placeholder)
                .into(activity.binding.avatarView as YYRoundedImageView)

            val data = result.data
            // The container is cleared before rebuilding, so rows from an earlier result are not
            // kept.
            activity.binding.tabContainer.removeAllViews()

            val topPostVisibility: Int
            if (!data?.topPostList.isNullOrEmpty()) {
                val topPostList = data?.topPostList
                if (topPostList != null) {
                    val sidePadding = DensityUtils.dp(16)
                    val bottomPadding = DensityUtils.dp(7)
                    val count = topPostList.size
                    var index = 0
                    while (index < count) {
                        val inflated = LayoutInflater.from(activity)
                            .inflate(R.layout.group_top_post_tab_layout, null, false)
                        // The inflated layout must contain post_title. Otherwise a
                        // NullPointerException naming the missing view is thrown.
                        val textView = ViewBindings.findChildViewById<TextView>(inflated, R.id.post_title)
                            ?: throw NullPointerException(
                                "Missing required view with ID: "
                                    .plus(inflated.resources.getResourceName(R.id.post_title))
                            )
                        val layout = inflated as LinearLayout
                        textView.text = topPostList[index].postTitle

                        // Every row except the last gets 7 dp of bottom padding. Example: with
                        // three posts, rows 0 and 1 are padded and row 2 is not.
                        if (topPostList.size - 1 != index) {
                            layout.setPadding(sidePadding, 0, sidePadding, bottomPadding)
                        } else {
                            layout.setPadding(sidePadding, 0, sidePadding, 0)
                        }

                        // Each click listener receives the whole list and its own row index.
                        layout.setOnClickListener(ItemClickListener(activity, topPostList, index))
                        activity.binding.tabContainer.addView(layout)
                        index++
                    }
                }
                topPostVisibility = View.VISIBLE
            } else {
                topPostVisibility = View.GONE
            }
            activity.binding.tabContainer.visibility = topPostVisibility

            val challengeVisibility: Int
            if (!data?.challengeList.isNullOrEmpty()) {
                val decorationCount = activity.binding.listView.itemDecorationCount
                for (idx in 0 until decorationCount) {
                    activity.binding.listView.removeItemDecorationAt(idx)
                }
                val challengeList = data!!.challengeList!!
                // A single challenge is listed vertically. Two or more are listed horizontally.
                if (challengeList.size == 1) {
                    activity.binding.listView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                } else {
                    activity.binding.listView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                }
                // ChallengeAdapter gets the result's list cast to MutableList, two false flags and
                // a ChallengeClickLambda with case 8.
                val challenges = data.challengeList!! as MutableList<Challenge>
                activity.binding.listView.adapter =
                    ChallengeAdapter(activity, challenges, false, false, ChallengeClickLambda(8, activity))
                challengeVisibility = View.VISIBLE
            } else {
                challengeVisibility = View.GONE
            }
            activity.binding.listView.visibility = challengeVisibility

            val topicVisibility: Int
            if (!data?.topicList.isNullOrEmpty()) {
                val decorationCount = (activity.binding.topicList as RecyclerView).itemDecorationCount
                for (idx in 0 until decorationCount) {
                    (activity.binding.topicList as RecyclerView).removeItemDecorationAt(idx)
                }
                (activity.binding.topicList as RecyclerView).layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                (activity.binding.topicList as RecyclerView).addItemDecoration(GridSpacingDecoration(0.toByte(), 1))
                // TopicAdapter gets the list cast to MutableList, 13.0f, false and a
                // TopicClickLambda with case 4, on a horizontal layout with one
                // GridSpacingDecoration added.
                val topics = data!!.topicList!! as MutableList<Topic>
                (activity.binding.topicList as RecyclerView).adapter =
                    TopicAdapter(activity, topics, 13.0f, false, TopicClickLambda(4, activity))
                topicVisibility = View.VISIBLE
            } else {
                topicVisibility = View.GONE
            }
            (activity.binding.topicList as RecyclerView).visibility = topicVisibility

            // The bottom bar is hidden only when all three lists are null or empty.
            if (data?.topPostList.isNullOrEmpty() &&
                data?.challengeList.isNullOrEmpty() &&
                data?.topicList.isNullOrEmpty()
            ) {
                activity.binding.bottomBar.visibility = View.GONE
            } else {
                activity.binding.bottomBar.visibility = View.VISIBLE
                val lp = (activity.binding.topicList as RecyclerView).layoutParams as LinearLayout.LayoutParams
                // topicList gets a 16 dp top margin when top posts or challenges sit above it, and
                // 0 otherwise. Example: no top posts but two challenges gives 16 dp.
                if (data?.topPostList.isNullOrEmpty()) {
                    if (data?.challengeList.isNullOrEmpty()) {
                        lp.topMargin = 0
                    } else {
                        lp.topMargin = DensityUtils.dp(16)
                    }
                } else {
                    lp.topMargin = DensityUtils.dp(16)
                }
                (activity.binding.topicList as RecyclerView).layoutParams = lp
            }

            (activity.binding.collapsingLayout as CollapsingToolbarLayout)
                .viewTreeObserver
                .addOnGlobalLayoutListener(GlobalLayoutAdjuster(activity, result, 1))
        }

        result.data?.topicList.isNullOrEmpty()
        result.data?.challengeList.isNullOrEmpty()
        result.data?.topPostList.isNullOrEmpty()
        return Unit
    }

    /**
     * Default case. receiver is the Post and capture is the PostLikeHandler. On success, posts a
     * PostLikeEvent on post_like_change. On failure, shows the message through the handler when
     * one exists.
     */
    private fun onPostLike(p1: Any?): Any {
        val result = p1 as BaseResult
        val handler = capture as PostLikeHandler
        if (result.isSucceed()) {
            val observable = LiveEventBus.get<Any>("post_like_change")
            val post = receiver as Post
            val postId = post.postId ?: ""
            // The post is not toggled here: the event carries the post id (empty when null),
            // DEFAULT, and whatever PostLikeHandler.isLiked reports now.
            val liked = PostLikeHandler.isLiked(post)
            observable.post(PostLikeEvent(postId, "DEFAULT", liked))
        } else if (!TextUtils.isEmpty(result.msg)) {
            ToastUtils.showMessageFor(handler, result.msg!!)
        }
        return Unit
    }
}
