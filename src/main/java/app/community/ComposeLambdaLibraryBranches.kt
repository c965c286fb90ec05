package app.community

// Left out of the build (see README): the branches of ComposeLambda that were libraries' own code,
// which R8 had merged into that class, kept here as they were decompiled. The real libraries do this
// work themselves: Jetpack Compose (text input connection, view interop update, pending key groups,
// recomposer frame awaiter, hover events, platform text input), OkHttp (peer certificates of a
// connection's handshake), CameraX's 3A state snapshot and ExoPlayer's player builder. Nothing in the
// app constructs these ids.

import android.os.SystemClock
import android.view.MotionEvent
import android.view.inputmethod.BaseInputConnection
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.k0_2
import androidx.compose.ui.platform.t_2
import androidx.compose.ui.viewinterop.ViewFactoryHolder
import app.checks.StateChecks
import app.media.MediaPlayer
import app.media.MediaPlayerBuilder
import app.net.Connection
import app.runtime.CompositeKey
import app.runtime.KeyEntry
import app.runtime.PendingGroups
import app.runtime.RecomposerCore
import app.runtime.RecomposerPhase
import app.state.StateSnapshot
import app.state.StateSource
import app.textinput.TextInputHost
import com.garlavio.eltezo.ElteZoView
import java.security.cert.X509Certificate
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume

class ComposeLambdaLibraryBranches(val id: Int, val target: Any?) {
    /**
     * This constructor always uses id 23 and keeps only owner; platform is not stored.
     */
    constructor(owner: k0_2, platform: t_2) : this(23, owner)

    fun invoke(): Any? {
        return when (id) {
            // Throws if the connection has no handshake yet. It also throws if any peer
            // certificate is not X509.
            3 -> (target as Connection).handshake!!.peerCertificates().map { it as X509Certificate }
            5 -> BaseInputConnection((target as TextInputHost).view as AndroidComposeView, false)
            6 -> {
                val source = target as StateSource
                StateSnapshot(source.primary, source.secondary)
            }
            17 -> {
                val holder = target as ViewFactoryHolder
                // The update block is skipped while typedView is null.
                val typedView = holder.typedView
                if (typedView != null) {
                    holder.updateBlock(typedView)
                }
                Unit
            }
            18 -> {
                // Every call creates a new builder, so each call yields a separate MediaPlayer.
                val builder = MediaPlayerBuilder((target as ElteZoView).context)
                StateChecks.checkState(!builder.built)
                // The built flag is set after the check, so a second build from the same builder
                // fails checkState.
                builder.built = true
                MediaPlayer(builder)
            }
            20 -> {
                // Groups the entries by their key, joined with the object key when present
                val map = HashMap<Any, LinkedHashSet<KeyEntry>>()
                val pending = target as PendingGroups
                val size = pending.keyInfos.size
                for (i in 0 until size) {
                    val entry = pending.keyInfos[i]
                    // Entries that share a key but have different object keys go into separate
                    // groups. Entries without an object key group by key alone.
                    val key: Any = if (entry.objectKey != null) {
                        CompositeKey(entry.key, entry.objectKey)
                    } else {
                        entry.key
                    }
                    // LinkedHashSet keeps entries in keyInfos order within each group. Entries
                    // that are equal to one already in the group are dropped.
                    map.getOrPut(key) { LinkedHashSet() }.add(entry)
                }
                map
            }
            21 -> {
                val recomposer = target as RecomposerCore
                val continuation = synchronized(recomposer.stateLock) {
                    // State is derived under stateLock so that the phase check below sees the same
                    // state.
                    val pending = recomposer.deriveStateLocked()
                    // At or below ShuttingDown, the frame awaiter can never be resumed. The
                    // CancellationException carries closeCause as its cause.
                    if (recomposer.state.value <= RecomposerPhase.ShuttingDown) {
                        val cause = recomposer.closeCause
                        throw CancellationException("Recomposer shutdown; frame clock awaiter will never resume")
                            .apply { initCause(cause) }
                    }
                    pending
                }
                // Resumed after the lock is released, so the continuation never runs while holding
                // stateLock. A null result means nothing was waiting.
                continuation?.resume(Unit)
                Unit
            }
            22 -> {
                val view = target as AndroidComposeView
                val event = view.Q0
                if (event != null) {
                    val actionMasked = event.actionMasked
                    // Only hover move and hover enter refresh the timestamp and post U0. Other
                    // actions, and a null Q0, do nothing.
                    if (actionMasked == MotionEvent.ACTION_HOVER_MOVE || actionMasked == MotionEvent.ACTION_HOVER_ENTER) {
                        view.R0 = SystemClock.uptimeMillis()
                        view.post(view.U0)
                    }
                }
                Unit
            }
            23 -> {
                // Only checks that target is a k0_2; nothing else happens.
                target as k0_2
                Unit
            }
            else -> null
        }
    }
}
