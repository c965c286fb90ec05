/*
 * Wraps many unrelated callbacks in one class: each constructor picks a kind and stores one
 * untyped target, and each interface method casts that target back to the type its kind stored.
 * Kinds 7, 9, 18 and 19 build their own target, and every other kind gets a one-count
 * CountDownLatch. Further constructors hold a settings file, a camera quirk lookup, a camera
 * device wrapper, a text-view wrapper, clip content or a flow block. Calling a method that does
 * not match the stored kind fails its cast with ClassCastException. The companion walks layout
 * nodes to notify global-position listeners and converts camera dynamic-range profiles.
 */
package app.multi.library

// Left out of the build (see README): the roles of KindedCallbackAdapter that were libraries' own
// code, which R8 had merged into that class, kept here as they were decompiled: ExoPlayer's subtitle
// cue list, CameraX's preview config, camera device state callback, quirks and dynamic ranges,
// Compose's draw params and global-position walk, a ListenableFuture completer, the ContentInfo and
// text-view compat wrappers, a flow collector and Crashlytics' cached settings. The real libraries do
// this work themselves. Beside them stand two project branches that can't be built: the review
// editor's upload callbacks for a view model shape that no longer exists (AddReviewViewModel's
// upload callbacks are MultiRoleDelegate kind 14, which builds), and the video page's dialog
// reject, whose view-model task VideoViewModelTask stands nowhere and which nothing hands a dialog.

import android.content.ClipDescription
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.params.DynamicRangeProfiles
import android.media.Image
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.util.Log
import android.util.SparseArray
import android.widget.TextView
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk
import androidx.lifecycle.viewModelScope
import app.privacy.dialog.PolicyDialog
import app.dialog.PolicyDialogListener
import app.video.VideoViewModelTask
import com.garlavio.product.review.viewmodels.AddReviewViewModel
import com.garlavio.video.pages.VideoActivity
import kotlinx.coroutines.launch
import u.Y_2
import v0.u_2
import w.C0_2
import w.D0_2
import w.F0_2
import w.T
import w.Z_2
import w.a0_2
import w.f0_2
import w.g0_2
import w.l0_2
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.util.Objects
import java.util.UUID
import java.util.concurrent.CountDownLatch
import kotlin.coroutines.coroutineContext
import org.json.JSONObject
import kotlinx.coroutines.flow.FlowCollector

class KindedCallbackAdapter : d8.e_2, d8.d_2, d8.b, z3.e_2, jb.g_2, UploadImageListener,
    ChallengeSelectedListener, L0.b, PolicyDialogListener, C0_2, O0.j_2 {
    /**
     * Any kind outside 7, 9, 18 and 19 gets a latch counting from 1, so whichever of a(), g() or
     * j() runs first releases every thread waiting on it.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            7 -> target = SparseArray<Any>()
            9 -> {
                val density = m0.b.a
                val layoutDirection = L0.g_2.Ltr
                val canvas = m0.c_2()
                val size = j0.e_2.a
                val drawParams = m0.a_2()
                drawParams.a = density
                drawParams.b = layoutDirection
                drawParams.c = canvas
                drawParams.d = size
                target = drawParams
                d3.a_2(this)
            }
            18 -> {
                this.kind = 18
                // Builds a fresh config and assigns it to target before applyPreviewDefaults runs,
                // because that method writes through target as well as its argument.
                val config = a0_2.f()
                target = config
                applyPreviewDefaults(config)
            }
            19 -> {
                val children = arrayOfNulls<u_2>(16)
                val vector = W.f_2()
                vector.a = children
                vector.c = 0
                target = vector
            }
            else -> target = CountDownLatch(1)
        }
    }

    constructor(settingsSource: g9.b) {
        kind = 3
        // Points at "com.crashlytics.settings.json" inside the directory held in settingsSource.b;
        // readCachedSettings opens it later and does not require it to exist.
        target = File(settingsSource.b as File, "com.crashlytics.settings.json")
    }

    constructor(quirks: l0_2) {
        kind = 15
        // Keeps the result of asking quirks for CaptureSessionOnClosedNotCalledQuirk, so later
        // calls need not repeat the lookup.
        target = quirks.c(CaptureSessionOnClosedNotCalledQuirk::class.java)
    }

    constructor(device: CameraDevice, handler: Handler) {
        kind = 12
        // From API 28 the wrapper takes the device alone; below that it also takes the handler,
        // passed through e2.a_2.
        target = if (Build.VERSION.SDK_INT >= 28) {
            o.l_2(Objects.requireNonNull(device), null)
        } else {
            o.k_2(device, e2.a_2(handler))
        }
    }

    constructor(view: TextView) {
        kind = 20
        target = x1.g_2(view)
    }

    constructor(uri: Uri, description: ClipDescription, linkUri: Uri) {
        kind = 11
        // The wrapper chosen depends on the API level: n1.e_2 from API 25, ba.l_2 with false below
        // it.
        target = if (Build.VERSION.SDK_INT >= 25) {
            n1.e_2(uri, description, linkUri)
        } else {
            ba.l_2(false, uri, description, linkUri)
        }
    }

    constructor(block: suspend FlowCollector.() -> Unit) {
        kind = 5
        target = block
    }

    constructor(config: a0_2) {
        kind = 18
        target = config
        applyPreviewDefaults(config)
    }

    /**
     * Requires target to already be this same config. A target class other than Y_2 throws
     * IllegalArgumentException, and a missing key counts as unset because the lookup throws
     * IllegalArgumentException, which is caught here. After the check it writes the PREVIEW value
     * and Y_2 as the target class, then sets a name and a format only where none is set yet.
     */
    private fun applyPreviewDefaults(config: a0_2) {
        val targetClass = (try {
            config.b(A.m_2.Q)
        } catch (e: IllegalArgumentException) {
            null
        }) as Class<*>?
        if (targetClass != null && targetClass != Y_2::class.java) {
            throw IllegalArgumentException("Invalid target class configuration for $this: $targetClass")
        }
        (target as a0_2).h(D0_2.z0, F0_2.PREVIEW)
        config.h(A.m_2.Q, Y_2::class.java)
        val targetName = try {
            config.b(A.m_2.P)
        } catch (e: IllegalArgumentException) {
            null
        }
        if (targetName == null) {
            // A config with no name gets Y_2's canonical name, a dash and a random UUID, so two
            // such configs never share a name.
            val name = Y_2::class.java.canonicalName + "-" + UUID.randomUUID()
            (target as a0_2).h(A.m_2.P, name)
        }
        // A missing format falls back to -1, so only an unset format becomes 2 and one already set
        // is left as it is.
        val format = (try {
            config.b(T.k0)
        } catch (e: IllegalArgumentException) {
            -1
        }) as Int
        if (format == -1) {
            config.h(T.k0, 2)
        }
    }

    companion object {
        /** Notifies the global-position listeners of [layoutNode], then of all its children. */
        @JvmStatic
        fun notifyPositioned(layoutNode: u_2) {
            val layoutDelegate = layoutNode.w
            // Only a node whose delegate state is 5, with d and c both false and q true, notifies
            // its own listeners.
            if (layoutDelegate.b == 5 && !layoutDelegate.d && !layoutDelegate.c && layoutNode.q) {
                val head = layoutNode.v.h as f0.e_2
                var node: f0.e_2? = head
                // The chain is walked only when the head's c has bit 0x100. Each node whose own
                // bit 0x100 is set and which is a v0.d_2 gets its coordinates. The walk stops at
                // the first node whose c lacks the bit.
                if ((head.c and 0x100) != 0) {
                    while (node != null) {
                        if ((node.b_3 and 0x100) != 0 && node is v0.d_2) {
                            val coordinates = v0.g_2.m(node, 256)
                            (node.h as t0.k_2).h(coordinates)
                        }
                        if ((node.c and 0x100) == 0) {
                            break
                        }
                        node = node.e
                    }
                }
            }
            var i = 0
            layoutNode.B = false
            val children = layoutNode.k()
            val size = children.c
            if (size > 0) {
                val content = children.a
                do {
                    notifyPositioned(content[i] as u_2)
                } while (++i < size)
            }
        }

        @JvmStatic
        fun fromCharacteristics(characteristics: o.i_2): KindedCallbackAdapter {
            val sdk = Build.VERSION.SDK_INT
            var result: KindedCallbackAdapter? = null
            if (sdk >= 33) {
                val profiles = characteristics.a(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES) as DynamicRangeProfiles?
                if (profiles != null) {
                    u.c_2.p(
                        "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.",
                        sdk >= 33
                    )
                    result = KindedCallbackAdapter(13, p.c_2(profiles))
                }
            }
            return result ?: p.d_2.a
        }
    }
    /**
     * Returns the same list for every time asked; the argument is ignored.
     */
    override fun B(time: Long): List<*> = target as List<*>
            else -> {
                AppLog.info("uploadImageListener: succeed")
                val viewModel = target as AddReviewViewModel
                // Looks up the item while holding the uploadItems lock and updates the image while
                // holding the images lock. The listener is called after both locks are released,
                // so it never runs while either is held.
                val item = synchronized(viewModel.uploadItems) {
                    viewModel.findUploadItem(fileTag)
                }
                // 3: upload finished
                item.status = 3
                synchronized(viewModel.images) {
                    val image = viewModel.images.firstOrNull { it.uploadTag == item.tag }
                    if (image != null) {
                        image.url = image.uploadedUrl
                    }
                }
                viewModel.uploadListener?.onItemChanged(item)
            }
    override fun H(): Int = 1

    /**
     * a(), g() and j() all count the same latch down, so success, result and failure release
     * waiters alike.
     */
    override fun a() {
        (target as CountDownLatch).countDown()
    }

    override fun b(): Z_2 = target as a0_2
    /**
     * The completer can be attached only once; a second call fails the check that f is still null.
     * The returned "ListFuture[...]" text carries this object's toString.
     */
    override fun d(completer: O0.i_2): Any {
        val future = target as z.l_2
        u.c_2.p("The result can only set once!", future.f == null)
        future.f = completer
        return "ListFuture[$this]"
    }

    override fun e(): Float = (target as m0.a_2).a.e()

    override fun g(result: Any?) {
        (target as CountDownLatch).countDown()
    }

    override fun getDensity(): Float = (target as m0.a_2).a.getDensity()

    /**
     * Cancels the dialog first, then starts the task in the view model's scope, so the task is not
     * tied to the activity's lifetime.
     */
    override fun onReject(dialog: PolicyDialog) {
        dialog.cancel()
        val model = (target as VideoActivity).viewModel
        model.viewModelScope.launch(block = VideoViewModelTask(model, null))
    }

    override fun i(): D0_2 = g0_2(f0_2.e(target as a0_2))

    override fun j(ex: Exception) {
        (target as CountDownLatch).countDown()
    }
            else -> {
                AppLog.error("uploadImageListener: errorMsg $errorMsg")
                val viewModel = target as AddReviewViewModel
                val item = synchronized(viewModel.uploadItems) {
                    viewModel.findUploadItem(fileTag)
                }
                // 4: upload failed
                item.status = 4
                synchronized(viewModel.images) {
                    val image = viewModel.images.firstOrNull { it.uploadTag == item.tag }
                    if (image != null) {
                        image.url = null
                    }
                }
                viewModel.uploadListener?.onItemChanged(item)
            }
    override fun m(time: Long): Int = -1
            else -> {
                AppLog.debug("uploadImageListener: progress $progress")
                val viewModel = target as AddReviewViewModel
                val item = synchronized(viewModel.uploadItems) {
                    viewModel.findUploadItem(fileTag)
                }
                // 2: upload in progress
                item.status = 2
                item.progress = progress
                viewModel.uploadListener?.onItemChanged(item)
            }
    /**
     * Runs the stored block with a wrapped collector built from the current coroutine context. The
     * finally releases that wrapper even when the block throws or is cancelled.
     */
    override suspend fun r(collector: FlowCollector) {
        val safeCollector = kb.v_2(collector, coroutineContext)
        try {
            (target as suspend FlowCollector.() -> Unit).invoke(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }

    fun getBuffer2(): ByteBuffer = (target as Image.Plane).buffer

    override fun u(index: Int): Long = 0L

    fun getPixelStride2(): Int = (target as Image.Plane).pixelStride

    fun getRowStride2(): Int = (target as Image.Plane).rowStride

    /**
     * Returns null when the file is absent or cannot be read or parsed, and logs the failure in
     * the read or parse case. The finally closes the stream on every path, including the early
     * return, where the stream is still null. Levels 3 and 2 are Android's DEBUG and VERBOSE.
     */
    fun readCachedSettings(): JSONObject? {
        var settings: JSONObject? = null
        var settingsInputStream: FileInputStream? = null
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }
        try {
            val settingsFile = target as File
            if (!settingsFile.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }
                return null
            }
            settingsInputStream = FileInputStream(settingsFile)
            settings = JSONObject(b9.f_2.k(settingsInputStream))
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
        } finally {
            b9.f_2.b(settingsInputStream, "Error while closing settings cache file.")
        }
        return settings
    }
}
