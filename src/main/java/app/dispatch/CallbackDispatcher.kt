package app.dispatch

import accessibility.ViewCommand
import app.common2.UserSession
import analytics.EventLogger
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
import bootstrap.RuntimeInitializer
import widgets.DialogActionListener
import callbacks.EventCallback
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.j_2
import com.garlavio.R
import com.garlavio.data.BaseResult
import com.garlavio.data.VoteComment
import com.garlavio.post.pages.EditPostActivity
import com.garlavio.product.pages.VoteDetailActivity
import com.garlavio.product.review.pages.AddReviewActivity
import com.garlavio.user.pages.AddEmailVerifyCodeActivity
import com.garlavio.user.pages.UserProfileActivity
import com.google.android.material.behavior.SwipeDismissBehavior
import com.twitter.sdk.android.core.Session
import com.twitter.sdk.android.core.Twitter
import com.twitter.sdk.android.core.TwitterSession
import comment.CommentInputListener
import common.KeyboardUtils
import component.ActionBlock
import component.CommentInputHelper
import component.ForwardingCollector
import component.OwnedAbortException
import component.ScopedActionTask
import component.StateHolder
import composition.CompositionFactory
import composition.CompositionResult
import coordinator.BehaviorLayoutParams
import crash.CrashListener
import dialogs.ConfirmDialog
import fetcher.CompositionFetcher
import flow.DataCollector
import flow.DataFlow
import handlers.EventRunnable
import json.JsonMapper
import json.JsonMapperBuilder
import loader.AssetFetcherProvider
import loader.AssetLoader
import loader.DataLoader
import loader.LoaderCache
import loader.LoaderFactory
import loader.LoaderRegistry
import logging.DebugLogger
import operations.CancellableOperation
import options.DigestUpdater
import persistence.ValueSerializer
import profile.ProfileActionCallback
import provider.InstanceFactory
import app.core.ComponentProvider
import reply.ReplyTarget
import reporting.CrashController
import reporting.CrashHandlingTask
import reporting.TaskUtils
import requests.EmailVerifyRequest
import requests.ProfileActionRequest
import resources.ContextProvider
import review.ReviewUploadListener
import runtime.ServiceRuntime
import runtime.TaskScheduler
import shared.CommentInputBinding
import shared.SettingsProvider
import signal.CancelListener
import tracking.Tracker
import utils.ToastUtils as ViewUtils
import upload.UploadEvent
import verify.OnCodeCompleteListener
import viewcompat.InsetsListener
import viewcompat.WindowInsetsWrapper
import work.WorkThreadFactory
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

/**
 * Behaviour depends on kind and target. Each method casts target to the one type it needs, so
 * calling a method on an instance built for another kind throws ClassCastException.
 */
class CallbackDispatcher : OnCodeCompleteListener, InstanceFactory, LoaderFactory, AssetFetcherProvider,
    DigestUpdater, CancelListener, DialogActionListener, EventCallback, InsetsListener, CrashListener,
    ValueSerializer, CommentInputListener, ViewCommand, DataFlow, ReviewUploadListener, RoundDialViewListener {
    
    val kind: Int
    @JvmField
    val target: Any
    
    constructor(kind: Int, target: Any) {
        this.kind = kind
        this.target = target
    }
    
    constructor(kind: Int) {
        this.kind = kind
        // Each kind selects the target type that later casts expect: 13 gives the buffer for
        // updateDigest, 23 the mapper for session (de)serialization, 24 the map for
        // putBoxedValues.
        this.target = when (kind) {
            13 -> ByteBuffer.allocate(4)
            23 -> {
                val builder = JsonMapperBuilder()
                builder.registerTypeAdapter(
                    com.twitter.sdk.android.core.AuthToken::class.java,
                    com.twitter.sdk.android.core.AuthTokenAdapter()
                )
                builder.create()
            }
            24 -> HashMap<String, Any?>()
            else -> LoaderCache(500L)
        }
    }
    
    constructor(threadFactory: WorkThreadFactory) {
        this.kind = 2
        // Zero core threads and a SynchronousQueue mean nothing is queued. Each task goes straight
        // to an idle thread or gets a new one, and idle threads exit after 60 seconds.
        this.target = ThreadPoolExecutor(
            0,
            Int.MAX_VALUE,
            60L,
            TimeUnit.SECONDS,
            SynchronousQueue<Runnable>(),
            threadFactory
        )
    }
    
    constructor(context: Context) {
        this.kind = 9
        this.target = ContextProvider(context, 0)
    }
    
    /**
     * Only the cache is kept; the fetcher argument is not stored.
     */
    constructor(cache: CompositionCache, fetcher: CompositionFetcher) {
        this.kind = 0
        this.target = cache
    }
    
    /**
     * kind is already set when this is handed to StateHolder, but target is not yet assigned at
     * that point.
     */
    constructor(enabled: Boolean) {
        this.kind = 6
        this.target = StateHolder(this, enabled)
    }
    
    override fun onNavigatePrevious(child: View): Boolean {
        val swipeDismissBehavior = target as SwipeDismissBehavior<*>
        if (!swipeDismissBehavior.canSwipeDismissView(child)) return false
        // A layout direction of 1 is RTL. The view is pushed one width off-screen, to the left for
        // start-to-end in RTL or end-to-start in LTR, otherwise to the right, and then made fully
        // transparent.
        val rtl = if (child.layoutDirection == 1) 1 else 0
        val swipeDirection = swipeDismissBehavior.swipeDirection
        child.offsetLeftAndRight(
            if ((swipeDirection == 0 && rtl != 0) || (swipeDirection == 1 && rtl == 0)) -child.width
            else child.width
        )
        child.alpha = 0.0f
        return true
    }
    
    @Throws(IOException::class)
    fun fetchComposition(
        url: String,
        inputStream: InputStream,
        contentType: String?,
        cacheName: String?
    ): CompositionResult {
        // A missing content type counts as JSON. ZIP is chosen when the type contains
        // application/zip or the URL path before any '?' ends in .lottie, e.g. "anim.lottie?v=2"
        // is read as ZIP.
        val isZip = (contentType ?: "application/json").contains("application/zip")
        val cache = target as CompositionCache
        val fileType: CacheFileType
        val result: CompositionResult
        if (!isZip && !url.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()[0].endsWith(".lottie")) {
            DebugLogger.debug()
            fileType = CacheFileType.JSON
            // Without a cache name the stream is parsed directly and nothing is cached. Otherwise
            // the stream is first written to a temp cache file and then parsed from that file.
            result = if (cacheName == null) CompositionFactory.fromJsonInputStream(inputStream, null)
            else {
                val tempFile = cache.writeTempCacheFile(url, inputStream, fileType)
                CompositionFactory.fromJsonInputStream(FileInputStream(File(tempFile.absolutePath)), url)
            }
        } else {
            DebugLogger.debug()
            fileType = CacheFileType.ZIP
            result = if (cacheName == null) CompositionFactory.fromZipStream(
                ZipInputStream(inputStream),
                null
            )
            else {
                val tempFile = cache.writeTempCacheFile(url, inputStream, fileType)
                CompositionFactory.fromZipStream(ZipInputStream(FileInputStream(tempFile)), url)
            }
        }
        // The temp file becomes the final cache entry only after a successful parse, by dropping
        // ".temp" from its path. A failed parse leaves the temp file, and a failed rename is only
        // logged; the result is returned either way.
        if (cacheName != null && result.value != null) {
            val fileName = CompositionCache.filenameForUrl(url, fileType, true)
            val file = File(cache.parentDir(), fileName)
            val replace = file.absolutePath.replace(
                ".temp",
                ""
            )
            val file2 = File(replace)
            val renameTo = file.renameTo(file2)
            file2.toString()
            DebugLogger.debug()
            if (!renameTo) {
                DebugLogger.warning(
                    "Unable to rename cache file " + file.absolutePath + " to " + file2.absolutePath + "."
                )
            }
        }
        return result
    }
    
    /**
     * Null or empty input yields null, and parse failures are logged and also yield null instead
     * of throwing.
     */
    override fun deserializeSession(serializedSession: String?): Any? {
        return if (!TextUtils.isEmpty(serializedSession)) {
            try {
                (target as JsonMapper).fromJson(
                    serializedSession,
                    TwitterSession::class.java
                )
            } catch (e: Exception) {
                Twitter.getLogger().e("Twitter", "Failed to deserialize session " + e.message, null)
                null
            }
        } else null
    }
    
    override fun collect(collector: DataCollector, continuation: Continuation<*>): Any? {
        val forwardingCollector = ForwardingCollector(collector, 2)
        val collect = (target as DataFlow).collect(forwardingCollector, continuation)
        // COROUTINE_SUSPENDED must be passed through unchanged so the caller suspends. Any
        // completed value is reported as Unit.
        return if (collect === COROUTINE_SUSPENDED) collect else Unit
    }
    
    /**
     * A missing session, a missing auth token or a serialization failure all produce an empty
     * string.
     */
    override fun serializeSession(session: Session<*>?): String {
        val twitterSession = session as TwitterSession?
        if (twitterSession != null && twitterSession.authToken != null) {
            try {
                return (target as JsonMapper).toJson(twitterSession)
            } catch (e: Exception) {
                Twitter.getLogger().e("Twitter", "Failed to serialize session " + e.message, null)
            }
        }
        return ""
    }
    
    suspend fun collectFlow(i: Int, action: ActionBlock) {
        try {
            coroutineScope(ScopedActionTask(this, i, action, null) as suspend CoroutineScope.() -> Any?)
        } catch (e: OwnedAbortException) {
            // Only aborts raised by this instance are swallowed.
            if (e.owner !== this) {
                throw e
            }
        }
    }
    
    /**
     * Keys must be Strings. An unsupported type such as Short or a List throws after earlier
     * entries were already written, so the map may be left partly updated.
     */
    fun putBoxedValues(values: HashMap<*, *>) {
        for ((key, value) in values) {
            val keyStr = key as String
            val valuesMap = target as HashMap<String, Any?>
            val valueClass = value?.javaClass
            
            when (valueClass) {
                null -> {
                    valuesMap[keyStr] = null
                }
                Boolean::class.javaObjectType, Byte::class.javaObjectType, Int::class.javaObjectType,
                Long::class.javaObjectType, Float::class.javaObjectType, Double::class.javaObjectType,
                String::class.java, Array<Boolean>::class.java, Array<Byte>::class.java,
                Array<Int>::class.java, Array<Long>::class.java, Array<Float>::class.java,
                Array<Double>::class.java, Array<String>::class.java -> {
                    valuesMap[keyStr] = value
                }
                // Primitive arrays are stored as boxed arrays.
                BooleanArray::class.java -> valuesMap[keyStr] = (value as BooleanArray).toTypedArray()
                ByteArray::class.java -> valuesMap[keyStr] = (value as ByteArray).toTypedArray()
                IntArray::class.java -> valuesMap[keyStr] = (value as IntArray).toTypedArray()
                LongArray::class.java -> valuesMap[keyStr] = (value as LongArray).toTypedArray()
                FloatArray::class.java -> valuesMap[keyStr] = (value as FloatArray).toTypedArray()
                DoubleArray::class.java -> valuesMap[keyStr] = (value as DoubleArray).toTypedArray()
                else -> throw IllegalArgumentException(
                    "Key $keyStr has invalid type $valueClass"
                )
            }
        }
    }
    
    override fun onLabelSelected(helper: CommentInputHelper, label: ReplyTarget?) {
        VoteDetailActivity.setReplyTarget(target as VoteDetailActivity, label)
    }
    
    override fun onCancel() {
        (target as CancellableOperation).cancel()
    }
    
    override fun onReplySubmit(helper: CommentInputHelper, inputText: String) {
        val voteDetailActivity = target as VoteDetailActivity
        
        // Input over 1000 characters shows a toast and returns before the input is reset, so the
        // text stays for editing. Empty input is ignored entirely.
        if (inputText.length > 1000) {
            val msg = voteDetailActivity.getString(R.string.cm_input_too_much)
            ViewUtils.showToast(
                voteDetailActivity,
                String.format(msg, 1000),
                1000
            )
            return
        }
        
        if (!TextUtils.isEmpty(inputText)) {
            val tag = helper.replyTarget as ReplyTarget?
            val comment: VoteComment
            
            // With no reply target a new top-level comment with a fresh UUID is built. Otherwise
            // the reply is placed first in the parent's list, and the parent is what gets posted.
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
                if (parentComment.replyList == null) {
                    parentComment.replyList = ArrayList()
                }
                
                val reply = VoteComment().apply {
                    parentId = tag.comment.commentId
                    commentId = UUID.randomUUID().toString() + "_posting"
                    userId = UserSession.currentUserInfo()?.userId
                    userNickName = UserSession.currentUserInfo()?.nickName
                    userAvatarUrl = UserSession.currentUserInfo()?.avatarUrl
                    commentContent = inputText
                    commentTime = System.currentTimeMillis()
                }
                
                val replyList = parentComment.replyList
                // The reply is added only when the list is mutable, which it is when created just
                // above.
                if (replyList is MutableList<VoteComment>) {
                    replyList.add(0, reply)
                }
                comment = tag.comment
            }
            
            comment.postingType = 1
            comment.isReplying = false
            
            val adapter = voteDetailActivity.voteAdapter
            val items = adapter.items
            val existingComment = items.find { it.commentId == comment.commentId }
            
            // A new comment's fresh id is never found, so it is inserted at the top. For a reply
            // the parent is found and redrawn, and its count is bumped only if it already had
            // replies.
            if (existingComment == null) {
                items.add(0, comment)
                adapter.notifyItemInserted(0)
            } else {
                val existingReplies = existingComment.replyList
                if (existingReplies != null && !existingReplies.isEmpty()) {
                    existingComment.moreReplyCount = existingComment.moreReplyCount + 1
                }
                if (existingComment.replyList == null) {
                    existingComment.replyList = ArrayList()
                }
                adapter.notifyItemChanged(items.indexOf(existingComment))
            }
            
            // The post goes out before the input is cleared and the dialog closed.
            voteDetailActivity.postComment(comment, false)
            helper.resetInput(voteDetailActivity)
            helper.dismiss()
            KeyboardUtils.hideKeyboard((helper.binding as CommentInputBinding).inputView)
        }
    }
    
    override fun onCancel2(helper: CommentInputHelper) {
    }
    
    /**
     * Turning the toggle on only logs an event, while turning it off clears the reply target.
     */
    override fun onAnonymousToggled(helper: CommentInputHelper, isAnonymously: Boolean) {
        if (isAnonymously) {
            Tracker.trackEvent("Comment_inputbox_active")
        } else {
            VoteDetailActivity.setReplyTarget(target as VoteDetailActivity, null)
        }
    }
    
    fun handleUncaughtException(
        settingsProvider: SettingsProvider,
        thread: Thread,
        throwable: Throwable
    ) {
        val controller = target as CrashController
        // Locking on the controller makes concurrent uncaught exceptions wait their turn. The
        // crashing thread blocks until the task finishes or times out, and neither failure is
        // rethrown.
        synchronized(controller) {
            val errorMsg = "Handling uncaught exception \"$throwable\" from thread ${thread.name}"
            // Level 3 is Log.DEBUG.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", errorMsg, null)
            }
            
            val currentTimeMillis = System.currentTimeMillis()
            val task = controller.backgroundWorker.submitTask(
                CrashHandlingTask(controller, currentTimeMillis, throwable, thread, settingsProvider)
            )
            try {
                TaskUtils.awaitResult(task)
            } catch (e: TimeoutException) {
                Log.e(
                    "FirebaseCrashlytics",
                    "Cannot send reports. Timed out while fetching settings.",
                    null
                )
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e)
            }
        }
    }
    
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsWrapper): WindowInsetsWrapper {
        val coordinatorLayout = target as CoordinatorLayout
        
        // Nothing happens when the insets equal the last ones seen. Otherwise they are stored and
        // the same object is returned without consuming them.
        if (!Objects.equals(coordinatorLayout.mLastInsets, insets)) {
            coordinatorLayout.mLastInsets = insets
            val drawStatusBarBackground = insets.getSystemWindowInsetTop() > 0
            coordinatorLayout.mDrawStatusBarBackground = drawStatusBarBackground
            // Drawing is skipped only when there is neither a status bar background nor a view
            // background to draw.
            coordinatorLayout.setWillNotDraw(!drawStatusBarBackground && coordinatorLayout.background == null)
            
            val impl = insets.impl
            if (!impl.isConsumed()) {
                for (i in 0 until coordinatorLayout.childCount) {
                    val child = coordinatorLayout.getChildAt(i)
                    if (child.fitsSystemWindows &&
                        (child.layoutParams as BehaviorLayoutParams).behavior != null &&
                        impl.isConsumed()
                    ) {
                        break
                    }
                }
            }
            
            coordinatorLayout.requestLayout()
        }
        return insets
    }
    
    override fun onAction(dialog: ConfirmDialog) {
        val owner = target
        // Kind 16 cancels the owning dialog, not the one passed in. Kind 17 cancels the passed
        // dialog and finishes the edit screen, and every other kind is treated as the profile
        // screen.
        when (kind) {
            16 -> {
                (owner as ConfirmDialog).cancel()
            }
            
            17 -> {
                dialog.cancel()
                (owner as EditPostActivity).finish()
                EventLogger.logEvent(Bundle(), "Publish_quit_yes_click")
            }
            
            else -> {
                dialog.dismiss()
                val activity = owner as UserProfileActivity
                ViewUtils.showLoading(activity)
                val vm = activity.viewModel
                // A null user id throws here. An empty one skips the request and hands the
                // callback an empty BaseResult.
                val userId = activity.userId!!
                val callback = ProfileActionCallback(activity, 2)
                if (TextUtils.isEmpty(userId)) {
                    callback.invoke(BaseResult())
                } else {
                    vm.viewModelScope.launch(
                        block = ProfileActionRequest(null, callback, vm, userId) as suspend CoroutineScope.() -> Unit
                    )
                }
            }
        }
    }
    
    fun onUploadEvent(uploadEvent: UploadEvent) {
        val activity: Activity = target as AddReviewActivity
        // Upload events are handed to runOnUiThread so the UI is touched on the main thread.
        activity.runOnUiThread(EventRunnable(uploadEvent, 28, activity))
    }
    
    override fun create(): Any {
        val instance = ServiceRuntime.instance
        with(target as VoteItemBinding) {
            return ServiceRuntime(
                b as ComponentProvider,
                c as ComponentProvider,
                a as ComponentProvider,
                d as ComponentProvider,
                e as TaskScheduler,
                f as TaskScheduler,
                g as RuntimeInitializer
            )
        }
    }
    
    /**
     * A null value leaves the digest untouched, not even the key bytes are added. Otherwise the
     * key is followed by the int's 4 bytes, big-endian by ByteBuffer default, so 1 contributes 00
     * 00 00 01.
     */
    override fun updateDigest(keyBytes: ByteArray, value: Any?, messageDigest: MessageDigest) {
        val num = value as Int?
        if (num == null) return
        
        messageDigest.update(keyBytes)
        val buffer = target as ByteBuffer
        // The one 4-byte buffer is shared by every call on this instance. Locking it and resetting
        // the position to 0 keeps putInt writing bytes 0..3, so array() always holds exactly the
        // current value.
        synchronized(buffer) {
            buffer.position(0)
            messageDigest.update(buffer.putInt(num).array())
        }
    }
    
    override fun createLoader(multiFactory: LoaderRegistry): DataLoader {
        return AssetLoader(target as AssetManager, 0, this)
    }
    
    override fun buildDataFetcher(assetManager: AssetManager, assetPath: String): DataFetcher<*> {
        return j_2(assetManager, assetPath, 1)
    }
    
    override fun onCodeComplete() {
        val activity = target as AddEmailVerifyCodeActivity
        val code = java.lang.String.valueOf(activity.binding.codeInput.text)
        // Only the trimmed length is checked, so " 123456 " passes and is sent trimmed. Null text
        // becomes the string "null", which fails the length check.
        if (!TextUtils.isEmpty(code) && code.trim().length == 6) {
            activity.showLoading()
            val jsonObject = JSONObject()
            jsonObject.put("verificationCode", code.trim())
            val viewModel = activity.viewModel
            viewModel.viewModelScope.launch(
                block = EmailVerifyRequest(viewModel, jsonObject, null) as suspend CoroutineScope.() -> Unit
            )
        }
    }
}
