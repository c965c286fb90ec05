package app.main.callbacks

import android.view.View
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.n0_2
import androidx.compose.ui.platform.y0_2
import androidx.lifecycle.viewModelScope
import app.album.data.MediaItem
import app.common.CallbackOwner
import app.core.AppUtils
import app.main.tasks.LoadConfigTask
import app.review.media.MediaPrepareJob
import com.garlavio.main.pages.MainActivity
import com.garlavio.main.viewmodels.MainViewModel
import com.garlavio.product.review.viewmodels.AddReviewViewModel
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/** Several no-argument actions sharing one class; [kind] selects the action. */
class DispatchingAction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : Lambda<Any?>(0), () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // The owner is only required to be present.
                first as CallbackOwner
                val activity = second as MainActivity
                // Config loading is skipped entirely when the activity is not usable.
                if (AppUtils.isUsable(activity)) {
                    val callbacks = MainCallbacks(activity, 0)
                    val viewModel = third as MainViewModel
                    viewModel.viewModelScope.launch(block = LoadConfigTask(callbacks, viewModel, null))
                }
                return Unit
            }
            1 -> {
                // Throws if b is null, whereas the final branch returns the certificates unchanged
                // in that case.
                val cleaner = (first as yb.f_2).b!!
                val certificates = (second as yb.l_2).a()
                return cleaner.g((third as yb.a_2).a.e, certificates)
            }
            2 -> {
                (first as I1.c_2).c = second as I1.N0_2
                (third as Ref.BooleanRef).element = true
                return Unit
            }
            3 -> {
                val composer = second as V.v_2
                val content = first as b0.a_2?
                if (content != null) {
                    // The content runs between G(200, ...) and j(false), with 1 as its Int
                    // argument.
                    composer.G(200, V.w_2.a)
                    (content as (V.v_2, Int) -> Any?).invoke(composer, 1)
                    composer.j(false)
                } else {
                    // With r empty, only the count from C.k() is added to l; otherwise the current
                    // group is read and passed to M before and N after.
                    if (composer.r.isEmpty()) {
                        composer.l += composer.C.k()
                    } else {
                        val reader = composer.C
                        val key = reader.f()
                        val group = reader.g
                        val end = reader.h
                        val groups = reader.b
                        // A key object is read only while g is still before h; otherwise it is
                        // null.
                        val objectKey: Any? = if (group < end) {
                            reader.i(groups, group)
                        } else {
                            null
                        }
                        val data = reader.e()
                        composer.M(objectKey, key, data)
                        composer.H(null, V.w_2.i(groups, reader.g))
                        composer.w()
                        reader.d()
                        composer.N(objectKey, key, data)
                    }
                }
                return Unit
            }
            4 -> {
                val view: View = first as AbstractComposeView
                // Both registrations made for this view are removed.
                view.removeOnAttachStateChangeListener(second as n0_2)
                val listener = third as y0_2
                S8.b.q(view).a.remove(listener)
                return Unit
            }
            5 -> {
                val viewModel = first as AddReviewViewModel
                val coroutineScope = viewModel.viewModelScope
                val mediaItem = third as MediaItem
                val localId = second as String
                // Launched in the view model's scope, so the job is cancelled when the view model
                // is cleared.
                coroutineScope.launch(block = MediaPrepareJob(localId, mediaItem, viewModel, null))
                return Unit
            }
            6 -> {
                val delegate = first as v0.B_2
                val root = delegate.a
                var index = 0
                root.t = 0
                val children = root.k()
                val size = children.c
                // The do-while reads index 0 before checking, so an empty child list must be
                // excluded here.
                if (size > 0) {
                    val nodes = children.a
                    var count = 0
                    do {
                        val nodeState = nodes[count] as v0.u_2
                        // Saves r into s and resets r to Int.MAX_VALUE; a D of 2 becomes 3.
                        nodeState.s = nodeState.r
                        nodeState.r = Int.MAX_VALUE
                        if (nodeState.D == 2) {
                            nodeState.D = 3
                        }
                    } while (++count < size)
                }
                val snapshotObserver = second as v0.z_2
                // i() is called with e before this work and with f after it.
                snapshotObserver.i(v0.f_2.e)
                ((third as v0.u_2).v.e as v0.n_2).F().e()
                val root2 = delegate.a
                val children2 = root2.k()
                val size2 = children2.c
                if (size2 > 0) {
                    val nodes2 = children2.a
                    do {
                        val nodeState2 = nodes2[index] as v0.u_2
                        // Only children whose r changed during the calls above trigger u() and
                        // m().
                        if (nodeState2.s != nodeState2.r) {
                            root2.u()
                            root2.m()
                            // An r still at Int.MAX_VALUE means it was not reassigned between the
                            // two passes.
                            if (nodeState2.r == Int.MAX_VALUE) {
                                nodeState2.s()
                            }
                        }
                    } while (++index < size2)
                }
                snapshotObserver.i(v0.f_2.f)
                return Unit
            }
            else -> {
                val cleaner = (first as yb.f_2).b
                var certificates = second as List<Certificate>
                // Without b the list passes through unchanged; every element must be an
                // X509Certificate or the cast throws ClassCastException.
                if (cleaner != null) {
                    certificates = cleaner.g(third as String, certificates)
                }
                return certificates.map { it as X509Certificate }
            }
        }
    }
}
