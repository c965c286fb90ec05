package app.community

import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.k0_2
import androidx.compose.ui.platform.t_2
import androidx.compose.ui.viewinterop.ViewFactoryHolder
import androidx.lifecycle.ViewModelStoreOwner
import app.checks.StateChecks
import app.events.EventSource
import app.feed.FeedOwnerProducer
import app.feed.FeedPage
import app.homecourse.HomeCourseLoader
import app.media.MediaPlayer
import app.media.MediaPlayerBuilder
import app.net.Connection
import util.PreferenceStore
import app.profile.ProfileOwnerProducer
import app.profile.ProfilePage
import app.runtime.CompositeKey
import app.runtime.KeyEntry
import app.runtime.PendingGroups
import app.runtime.RecomposerCore
import app.runtime.RecomposerPhase
import app.state.StateSnapshot
import app.state.StateSource
import app.study.StudyOwnerProducer
import app.study.StudyParentOwnerProducer
import app.textinput.TextInputHost
import app.topics.TopicsOwnerProducer
import com.garlavio.data.CourseVideo
import com.garlavio.data.VideoDetail
import com.garlavio.eltezo.ElteZoView
import com.garlavio.study.viewmodels.HomeCourseViewModel
import com.garlavio.user.pages.ProfileLoggedInFragment
import com.garlavio.user.pages.ProfileNotLoggedInFragment
import java.security.cert.X509Certificate
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume

/**
 * A producer whose result is selected by [id] and built from [target].
 */
class ComposeLambda(
    val id: Int,
    val target: Any?
) : () -> Any? {

    /**
     * This constructor always uses id 23 and keeps only owner; platform is not stored.
     */
    constructor(owner: k0_2, platform: t_2) : this(23, owner)

    /**
     * Dispatches on id. Any id not listed below, including negative ones, falls to the last branch
     * and casts target to ProfileNotLoggedInFragment.
     */
    override fun invoke(): Any? {
        return when (id) {
            0 -> target as CommunityFragment
            1 -> (target as ComposeLambda).invoke() as ViewModelStoreOwner
            2 -> (target as FragmentProducer).invoke() as ViewModelStoreOwner
            // Throws if the connection has no handshake yet. It also throws if any peer
            // certificate is not X509.
            3 -> (target as Connection).handshake!!.peerCertificates().map { it as X509Certificate }
            4 -> (target as Context).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            5 -> BaseInputConnection((target as TextInputHost).view as AndroidComposeView, false)
            6 -> {
                val source = target as StateSource
                StateSnapshot(source.primary, source.secondary)
            }
            7 -> {
                val video = CourseVideo()
                val detail = target as VideoDetail
                video.mentorName = detail.mentorName
                video.mentorId = detail.mentorId
                video.mentorImageUrl = detail.mentorImageUrl
                video.videoId = detail.videoId
                video.videoTitle = detail.videoTitle
                video.videoEpisode = detail.videoEpisode
                video.videoProcessPercentage = detail.videoProcessPercentage
                video.videoProcessMillisecond = detail.videoProcessMillisecond
                video.videoDuration = detail.videoDuration
                video.videoPlayMillisecond = detail.videoPlayMillisecond
                video.videoIsCompleted = detail.videoIsCompleted
                video.lessonType = detail.lessonType
                video.superPlayerInfo = detail.superPlayerInfo
                video
            }
            8 -> (target as StudyOwnerProducer).invoke() as ViewModelStoreOwner
            9 -> (target as StudyParentOwnerProducer).invoke() as ViewModelStoreOwner
            10 -> HomeCourseLoader(target as HomeCourseViewModel)
            11 -> {
                val events = (target as EventSource).events
                events.post(Unit)
                Unit
            }
            12 -> {
                var decrypted: String? = null
                // When no secret is stored, the branch returns null without decrypting.
                val secret = PreferenceStore.readString(
                    null,
                    "defaultMMKV(MMKV.MULTI_PROCESS_MODE, null)",
                    "app_secret",
                    null,
                    2
                )
                if (secret != null) {
                    // The first 16 characters of the stored secret serve as the key
                    val key = secret.substring(0, 16)
                    // substring(0, 16) throws if the stored secret is shorter than 16 characters.
                    decrypted = app.util.ContentCipher.decrypt(secret, key, target as String)
                }
                decrypted
            }
            13 -> (target as FeedOwnerProducer).invoke() as ViewModelStoreOwner
            14 -> target as FeedPage
            15 -> (target as ComposeLambda).invoke() as ViewModelStoreOwner
            16 -> (target as () -> Any?).invoke() as ViewModelStoreOwner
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
            19 -> (target as () -> Any?).invoke() as ViewModelStoreOwner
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
            24 -> (target as ProfileOwnerProducer).invoke() as ViewModelStoreOwner
            25 -> target as ProfilePage
            26 -> (target as ComposeLambda).invoke() as ViewModelStoreOwner
            27 -> target as ProfileLoggedInFragment
            28 -> (target as ComposeLambda).invoke() as ViewModelStoreOwner
            else -> target as ProfileNotLoggedInFragment
        }
    }
}
