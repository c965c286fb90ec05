/*
 * Routes callbacks from several listener interfaces to one host object held in `target`, cast to
 * the type each callback expects. `kind` is read only in onAction, where it picks which dialog
 * action runs. Every other method assumes a fixed target type, so a mismatched target throws
 * ClassCastException. Reply submission first shows a local copy of the comment in the list, then
 * asks the activity to submit it and resets the input. Dialog confirmation and code entry start
 * their requests in a view model's coroutine scope.
 */
package app.dispatch

import app.common2.UserSession
import app.analytics.EventParamCollector as EventLogger
import android.app.Activity
import android.content.Context
import android.content.res.AssetManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import app.metronome.ui.RoundDialViewListener
import app.binding.VoteItemBinding
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.viewModelScope
import widgets.DialogActionListener
import com.bumptech.glide.load.data.DataFetcher
import com.garlavio.R
import com.garlavio.data.BaseResult
import com.garlavio.data.VoteComment
import com.garlavio.post.pages.EditPostActivity
import com.garlavio.product.pages.VoteDetailActivity
import com.garlavio.product.review.pages.AddReviewActivity
import com.garlavio.user.pages.AddEmailVerifyCodeActivity
import com.garlavio.user.pages.UserProfileActivity
import com.garlavio.user.viewmodels.AddEmailViewModel
import com.garlavio.base.view.verifycodeedittext.VerifyCodeEditText
import widgets.CoverMoveListener
import com.google.android.material.behavior.SwipeDismissBehavior
import com.twitter.sdk.android.core.Session
import com.twitter.sdk.android.core.Twitter
import com.twitter.sdk.android.core.TwitterSession
import user.signin.ReplyDialogListener as CommentInputListener
import widgets.DialogDismissListener
import app.home.flow.ReplyInputPresenter as CommentInputHelper
import app.privacy.dialog.PolicyDialog as ConfirmDialog
import app.sync.TaskRunner as EventRunnable
import app.user.ui.UserProfileUpdateHandler as ProfileActionCallback
import app.interaction.VoteCommentItem as ReplyTarget
import requests.EmailVerifyRequest
import requests.ProfileActionRequest
import app.binding.EditBinding as CommentInputBinding
import app.tracking.Analytics
import utils.ToastUtils
import upload.UploadState as UploadEvent
import verify.CodeCompleteListener as OnCodeCompleteListener
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Objects
import java.util.UUID
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.zip.ZipInputStream
import kotlin.coroutines.Continuation
import kotlinx.coroutines.launch
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.json.JSONObject

class CallbackDispatcher : OnCodeCompleteListener, DialogActionListener, DialogDismissListener,
    CommentInputListener, RoundDialViewListener, CoverMoveListener {
    
    /**
     * Chooses the onAction branch: 16 and 17 have their own cases, and any other value runs the
     * profile action.
     */
    val kind: Int
    /**
     * The host this dispatcher acts on. Its real type depends on which callback fires, and it is
     * cast at each use.
     */
    @JvmField
    val target: Any
    
    constructor(kind: Int, target: Any) {
        this.kind = kind
        this.target = target
    }
    
    override fun onLabelSelected(helper: CommentInputHelper, label: ReplyTarget?) {
        VoteDetailActivity.updateReplyingState(target as VoteDetailActivity, label)
    }
    /**
     * Rejects long input, builds a new comment or a reply, updates the adapter before submitting,
     * then clears the input and hides the keyboard.
     */
    override fun onReplySubmit(helper: CommentInputHelper, inputText: String) {
        val voteDetailActivity = target as VoteDetailActivity
        
        // The limit is strict: 1000 characters are accepted, and 1001 show the toast with 1000
        // formatted into the message, with nothing submitted.
        if (inputText.length > 1000) {
            val msg = voteDetailActivity.getString(R.string.cm_input_too_much)
            ToastUtils.showToast(
                voteDetailActivity,
                String.format(msg, 1000),
                1000
            )
            return
        }
        
        // Empty input is silently ignored, but whitespace-only text is not empty and still gets
        // posted.
        if (!TextUtils.isEmpty(inputText)) {
            val tag = helper.replyTarget as ReplyTarget?
            val comment: VoteComment
            
            // With no reply target this is a new top-level comment with a fresh random id.
            if (tag == null) {
                // 新评论
                comment = VoteComment().apply {
                    productId = voteDetailActivity.viewModel.productId
                    commentId = UUID.randomUUID().toString()
                    userId = UserSession.currentUserInfo()?.userId
                    userNickName = UserSession.currentUserInfo()?.nickName
                    userAvatarUrl = UserSession.currentUserInfo()?.avatarUrl
                    commentContent = inputText
                    commentTime = System.currentTimeMillis()
                }
            } else {
                // 回复评论
                tag.replyCommentId = tag.comment.commentId
                val parentComment = tag.comment
                // The parent needs a reply list before the new reply can be put at its head.
                if (parentComment.replyList == null) {
                    parentComment.replyList = ArrayList()
                }
                
                val reply = VoteComment().apply {
                    parentId = tag.comment.commentId
                    // A reply id is a random UUID with "_posting" appended, unlike the plain UUID
                    // of a new comment.
                    commentId = UUID.randomUUID().toString() + "_posting"
                    userId = UserSession.currentUserInfo()?.userId
                    userNickName = UserSession.currentUserInfo()?.nickName
                    userAvatarUrl = UserSession.currentUserInfo()?.avatarUrl
                    commentContent = inputText
                    commentTime = System.currentTimeMillis()
                }
                
                val replyList = parentComment.replyList
                // The reply is only added locally if the list is mutable; otherwise it is
                // submitted without appearing under the parent.
                if (replyList is MutableList<VoteComment>) {
                    replyList.add(0, reply)
                }
                // For a reply, the parent comment is what gets marked, looked up in the adapter
                // and submitted.
                comment = tag.comment
            }
            
            comment.postingType = 1
            comment.isReplying = false
            
            val adapter = voteDetailActivity.voteAdapter
            val items = adapter.comments
            // A new comment's fresh UUID never matches, so it is inserted at position 0. A reply
            // finds its parent by id, and that row is refreshed in place.
            val existingComment = items.find { it.commentId == comment.commentId }
            
            if (existingComment == null) {
                items.add(0, comment)
                adapter.notifyItemInserted(0)
            } else {
                val existingReplies = existingComment.replyList
                // The more-replies counter only grows when the matched comment already has
                // replies, for example going from 3 to 4.
                if (existingReplies != null && !existingReplies.isEmpty()) {
                    existingComment.moreReplyCount = existingComment.moreReplyCount + 1
                }
                if (existingComment.replyList == null) {
                    existingComment.replyList = ArrayList()
                }
                adapter.notifyItemChanged(items.indexOf(existingComment))
            }
            
            // The list is updated before the submit call, so the user sees the comment before the
            // request completes.
            voteDetailActivity.submitReply(comment, false)
            helper.clearReply()
            helper.hideKeyboard(voteDetailActivity)
            ToastUtils.hideKeyboard((helper.binding as CommentInputBinding).editText)
        }
    }
    
    /**
     * Cancelling the input needs no handling here.
     */
    override fun onCancel2(helper: CommentInputHelper) {
    }
    
    /**
     * Turning the toggle on only records an analytics event, and turning it off clears the
     * replying state.
     */
    override fun onAnonymousToggled(helper: CommentInputHelper, isAnonymously: Boolean) {
        if (isAnonymously) {
            Analytics.trackEvent("Comment_inputbox_active")
        } else {
            VoteDetailActivity.updateReplyingState(target as VoteDetailActivity, null)
        }
    }
    /**
     * Confirm handler for three dialogs, chosen by kind.
     */
    override fun onAction(dialog: ConfirmDialog) {
        val owner = target
        when (kind) {
            // Here the target itself is the dialog to cancel, not the `dialog` argument.
            16 -> {
                (owner as ConfirmDialog).cancel()
            }
            
            // Confirming quit closes the dialog and the editor, then logs the event.
            17 -> {
                dialog.cancel()
                (owner as EditPostActivity).finish()
                EventLogger.logEvent(Bundle(), "Publish_quit_yes_click")
            }
            
            else -> {
                dialog.dismiss()
                val activity = owner as UserProfileActivity
                ToastUtils.showLoading(activity)
                val vm = activity.viewModel
                // A null userId throws here. An empty one skips the request, and the callback gets
                // an empty BaseResult straight away.
                val userId = activity.userId!!
                val callback = ProfileActionCallback(activity, 2)
                if (TextUtils.isEmpty(userId)) {
                    callback.invoke(BaseResult())
                } else {
                    // The request object runs as the coroutine body in the view model's scope and
                    // reports to the callback.
                    vm.viewModelScope.launch(
                        block = ProfileActionRequest(null, callback, vm, userId) as suspend CoroutineScope.() -> Unit
                    )
                }
            }
        }
    }
    
    /**
     * Upload events may arrive off the main thread, so handling is posted to the UI thread of the
     * review activity.
     */
    fun onUploadEvent(uploadEvent: UploadEvent) {
        val activity: Activity = target as AddReviewActivity
        activity.runOnUiThread(EventRunnable(uploadEvent, 28, activity))
    }
    override fun onCodeComplete() {
        val activity = target as AddEmailVerifyCodeActivity
        // String.valueOf turns a null text into "null", which fails the six-character check below.
        val code = java.lang.String.valueOf((activity.binding.mainView as VerifyCodeEditText).text)
        // The code is trimmed first: " 123456 " is sent as "123456", while five or seven
        // characters send nothing.
        if (!TextUtils.isEmpty(code) && code.trim().length == 6) {
            activity.showLoading()
            val jsonObject = JSONObject()
            jsonObject.put("verificationCode", code.trim())
            // The view model comes from the activity's lazy delegate, so reading it here creates
            // it if needed.
            val viewModel = activity.`viewModel$delegate`.value as AddEmailViewModel
            viewModel.viewModelScope.launch(
                block = EmailVerifyRequest(viewModel, jsonObject, null) as suspend CoroutineScope.() -> Unit
            )
        }
    }
}
