/*
 * Wraps one target object fixed at construction, with kind recording the role chosen. Each method
 * casts target to the type it needs: a composition cache, a JSON mapper, a data flow, a string
 * map, a byte buffer, a crash controller, a coordinator layout or an asset manager. Because the
 * constructor picks the target type, calling a method whose cast does not match the constructor
 * used fails with ClassCastException. The only state shared across calls is target itself; the
 * digest buffer is locked while in use so concurrent callers cannot interleave its position and
 * contents.
 */
package app.dispatch

// Left out of the build (see README): the branches of CallbackDispatcher that were libraries' own
// code, which R8 had merged into that class, kept here as they were decompiled. The real libraries
// do this work themselves: Lottie's network composition fetch and cache, Twitter Kit's session
// serializer, kotlinx.coroutines' flow collection, WorkManager's Data builder, Crashlytics' uncaught
// exception handler, CoordinatorLayout's window insets, Material's SwipeDismissBehavior
// accessibility action, Firebase's component runtime, Glide's option digest, asset loader and
// executor, and a cancellation-signal listener. Nothing in the app constructs these kinds.

import accessibility.ViewCommand
import bootstrap.RuntimeInitializer
import callbacks.EventCallback
import com.bumptech.glide.load.data.j_2
import component.ActionBlock
import component.ForwardingCollector
import component.OwnedAbortException
import component.ScopedActionTask
import component.StateHolder
import composition.CompositionFactory
import composition.CompositionResult
import coordinator.BehaviorLayoutParams
import crash.CrashListener
import fetcher.CompositionFetcher
import flow.DataCollector
import flow.DataFlow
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
import provider.InstanceFactory
import app.core.ComponentProvider
import reporting.CrashController
import reporting.CrashHandlingTask
import reporting.TaskUtils
import resources.ContextProvider
import review.ReviewUploadListener
import runtime.ServiceRuntime
import runtime.TaskScheduler
import shared.SettingsProvider
import signal.CancelListener
import viewcompat.InsetsListener
import viewcompat.WindowInsetsWrapper
import work.WorkThreadFactory
import android.content.Context
import android.content.res.AssetManager
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.bumptech.glide.load.data.DataFetcher
import com.google.android.material.behavior.SwipeDismissBehavior
import com.twitter.sdk.android.core.Session
import com.twitter.sdk.android.core.Twitter
import com.twitter.sdk.android.core.TwitterSession
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Objects
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.zip.ZipInputStream
import kotlin.coroutines.Continuation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class CallbackDispatcherLibraryBranches {
    /**
     * Set once by each constructor: 2 for the thread pool, 9 for the context provider, 0 for the
     * composition cache, 6 for the state holder, or whatever number the int constructor receives.
     */
    val kind: Int
    /**
     * The single wrapped object every method casts; its runtime type must match the method being
     * called.
     */
    val target: Any

    constructor(kind: Int, target: Any) {
        this.kind = kind
        this.target = target
    }

    /**
     * Builds a default target for kinds with no dedicated constructor. 13 gets a 4-byte buffer,
     * exactly one Int as updateDigest writes. 23 gets a JSON mapper with an adapter registered for
     * the auth token type. 24 gets an empty map for putBoxedValues. Any other kind gets a
     * LoaderCache built with 500L.
     */
    constructor(kind: Int) {
        this.kind = kind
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
        // No core threads, an unbounded maximum and a SynchronousQueue. Each task is handed
        // straight to an idle thread or a new one, and idle threads end after 60 seconds, so an
        // idle pool holds no threads.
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
    
    constructor(cache: CompositionCache, fetcher: CompositionFetcher) {
        this.kind = 0
        this.target = cache
    }
    
    constructor(enabled: Boolean) {
        this.kind = 6
        this.target = StateHolder(this, enabled)
    }
    
    /**
     * Dismisses child by sliding it one full width sideways and making it transparent. It returns
     * false, changing nothing, when the behavior refuses to swipe that view. Direction 0 in
     * right-to-left layout, or direction 1 otherwise, moves it left by -width; every other
     * combination moves it right. For example, width 300, direction 0, left-to-right gives an
     * offset of +300.
     */
    override fun onNavigatePrevious(child: View): Boolean {
        val swipeDismissBehavior = target as SwipeDismissBehavior<*>
        if (!swipeDismissBehavior.canSwipeDismissView(child)) return false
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
        // A null content type is read as JSON, so only a type mentioning application/zip sets
        // isZip here.
        val isZip = (contentType ?: "application/json").contains("application/zip")
        val cache = target as CompositionCache
        val fileType: CacheFileType
        val result: CompositionResult
        // The URL is cut at the first '?' and only the part before it is tested. A URL whose path
        // ends in .lottie therefore takes the zip branch even when the content type says JSON.
        if (!isZip && !url.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()[0].endsWith(".lottie")) {
            DebugLogger.debug()
            fileType = CacheFileType.JSON
            // Without a cache name the stream is parsed directly and nothing is written. With one,
            // the bytes are first written to a temp cache file and parsed back from that file,
            // with the URL passed instead of null.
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
        // Only a parse that produced a value is kept under its final name, made by removing every
        // '.temp' from the temp file's path. A failed parse leaves the temp name in place. A
        // failed rename is logged, not thrown, and the parsed result is still returned.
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
     * Null or empty input gives null without parsing. Malformed JSON is logged and also gives
     * null, so callers see no difference between a missing session and a corrupt one.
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
    
    /**
     * If the flow suspends, the suspension marker is returned so the caller suspends as well; any
     * other return means collection has finished, reported as Unit.
     */
    override fun collect(collector: DataCollector, continuation: Continuation<*>): Any? {
        val forwardingCollector = ForwardingCollector(collector, 2)
        val collect = (target as DataFlow).collect(forwardingCollector, continuation)
        return if (collect === COROUTINE_SUSPENDED) collect else Unit
    }
    
    /**
     * Only a non-null session with an auth token is serialized. Anything else, or a serialization
     * error (which is logged), gives an empty string, which deserializeSession turns back into
     * null.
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
            // coroutineScope returns only once everything launched inside it has completed, and it
            // rethrows their failures to this catch.
            coroutineScope(ScopedActionTask(this, i, action, null) as suspend CoroutineScope.() -> Any?)
        } catch (e: OwnedAbortException) {
            // Only aborts raised by this instance are swallowed.
            if (e.owner !== this) {
                throw e
            }
        }
    }
    
    /**
     * Copies each entry into the target map, accepting null, boxed Boolean, Byte, Int, Long, Float
     * and Double, String, and object arrays of those. A non-String key throws ClassCastException.
     * Any other value type, such as Short, Char or a List, throws IllegalArgumentException after
     * earlier entries are already stored, which can leave the map partly filled.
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
    
    
    override fun onCancel() {
        (target as CancellableOperation).cancel()
    }
    
    
    /**
     * Holds the controller's lock for the whole handling, so a second crashing thread waits until
     * the first one's task finishes or times out. The task carries the time the exception arrived
     * and runs on the controller's background worker. A timeout or any other Exception while
     * awaiting it is only logged and not passed back to the crashing thread.
     */
    fun handleUncaughtException(
        settingsProvider: SettingsProvider,
        thread: Thread,
        throwable: Throwable
    ) {
        val controller = target as CrashController
        synchronized(controller) {
            val errorMsg = "Handling uncaught exception \"$throwable\" from thread ${thread.name}"
            // Level 3 is Log.DEBUG. The message is built either way but written only when debug
            // logging is enabled for the tag.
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
        var applied = insets
        
        // Nothing happens when the insets equal the last ones seen. Otherwise they are stored and
        // handed to the behavior of each child that fits system windows, in child order, until one
        // behavior consumes them; what the behaviors return is returned.
        if (!Objects.equals(coordinatorLayout.mLastInsets, insets)) {
            coordinatorLayout.mLastInsets = insets
            // The status bar background is drawn only when there is a top inset.
            // setWillNotDraw(true) is used only when there is neither that nor a background, so
            // drawing is skipped when it would produce nothing.
            val drawStatusBarBackground = insets.getSystemWindowInsetTop() > 0
            coordinatorLayout.mDrawStatusBarBackground = drawStatusBarBackground
            coordinatorLayout.setWillNotDraw(!drawStatusBarBackground && coordinatorLayout.background == null)
            
            val impl = insets.impl
            if (!impl.isConsumed()) {
                for (i in 0 until coordinatorLayout.childCount) {
                    val child = coordinatorLayout.getChildAt(i)
                    // Every child's layoutParams must be BehaviorLayoutParams, or the cast throws.
                    // Each behavior receives the insets as left by the previous behavior.
                    val behavior = (child.layoutParams as BehaviorLayoutParams).behavior
                    if (child.fitsSystemWindows && behavior != null) {
                        applied = behavior.onApplyWindowInsets(coordinatorLayout, child, applied)
                        if (applied.impl.isConsumed()) {
                            break
                        }
                    }
                }
            }
            
            // Layout is requested after any change in insets, whether or not a behavior consumed
            // them.
            coordinatorLayout.requestLayout()
        }
        return applied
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
     * A null value adds nothing, not even the key bytes. Otherwise the key and then the Int's four
     * big-endian bytes go into the digest; for example, 258 adds 00 00 01 02.
     */
    override fun updateDigest(keyBytes: ByteArray, value: Any?, messageDigest: MessageDigest) {
        val num = value as Int?
        if (num == null) return
        
        messageDigest.update(keyBytes)
        val buffer = target as ByteBuffer
        synchronized(buffer) {
            // Rewinding is required because a second putInt on the 4-byte buffer without it would
            // throw BufferOverflowException. The lock keeps concurrent calls from mixing bytes.
            buffer.position(0)
            messageDigest.update(buffer.putInt(num).array())
        }
    }
    
    /**
     * The AssetManager comes from target, so only an instance built with one as target can create
     * this loader; this instance is passed along as well.
     */
    override fun createLoader(multiFactory: LoaderRegistry): DataLoader {
        return AssetLoader(target as AssetManager, 0, this)
    }
    
    override fun buildDataFetcher(assetManager: AssetManager, assetPath: String): DataFetcher<*> {
        return j_2(assetManager, assetPath, 1)
    }
    }
