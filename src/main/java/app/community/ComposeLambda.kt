/*
 * Acts as a single zero-argument function whose behaviour is chosen by an integer id. Some ids
 * return the target itself, cast to a page or fragment type. Others call a producer held in target
 * and cast its result to ViewModelStoreOwner, so producers can be chained through nested
 * instances. The remaining ids build a CourseVideo from a VideoDetail, create a HomeCourseLoader,
 * post a Unit event, or decrypt the target string with a stored value. Any id without its own
 * branch falls to the last branch.
 */
package app.community

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelStoreOwner
import app.events.EventSource
import app.feed.FeedOwnerProducer
import app.feed.FeedPage
import app.homecourse.HomeCourseLoader
import util.PreferenceStore
import app.profile.ProfileOwnerProducer
import app.profile.ProfilePage
import app.study.StudyOwnerProducer
import app.study.StudyParentOwnerProducer
import app.topics.TopicsOwnerProducer
import com.garlavio.data.CourseVideo
import com.garlavio.data.VideoDetail
import com.garlavio.study.viewmodels.HomeCourseViewModel
import com.garlavio.user.pages.ProfileLoggedInFragment
import com.garlavio.user.pages.ProfileNotLoggedInFragment

/**
 * A producer whose result is selected by [id] and built from [target].
 */
class ComposeLambda(
    val id: Int,
    val target: Any?
) : () -> Any? {

    /**
     * Every branch casts target with as, so a target of the wrong type for the id throws
     * ClassCastException; ids with no branch, such as 3, 5, 6 or 20, reach else and need a
     * ProfileNotLoggedInFragment.
     */
    override fun invoke(): Any? {
        return when (id) {
            0 -> target as CommunityFragment
            // Target is another ComposeLambda, so nested instances resolve recursively, e.g. id 1
            // wrapping id 0 returns that CommunityFragment as the owner.
            1 -> (target as ComposeLambda).invoke() as ViewModelStoreOwner
            2 -> (target as FragmentProducer).invoke() as ViewModelStoreOwner
            4 -> (target as Context).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            7 -> {
                // Copies field by field into a new CourseVideo; a field added to VideoDetail is
                // not carried over unless it is also copied here.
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
                // Each call to invoke posts one more Unit to the source's events.
                events.post(Unit)
                Unit
            }
            12 -> {
                var decrypted: String? = null
                val secret = PreferenceStore.readString(
                    null,
                    "defaultMMKV(MMKV.MULTI_PROCESS_MODE, null)",
                    "app_secret",
                    null,
                    2
                )
                // When nothing is stored, decryption is skipped and this branch returns null.
                if (secret != null) {
                    // The first 16 characters of the stored secret serve as the key
                    val key = secret.substring(0, 16)
                    // Passes the whole stored value, its 16-character prefix, and target as the
                    // text to decrypt.
                    decrypted = app.util.ContentCipher.decrypt(secret, key, target as String)
                }
                decrypted
            }
            13 -> (target as FeedOwnerProducer).invoke() as ViewModelStoreOwner
            14 -> target as FeedPage
            15 -> (target as ComposeLambda).invoke() as ViewModelStoreOwner
            // The cast to a function type is unchecked at runtime; only the result is checked, by
            // the cast to ViewModelStoreOwner.
            16 -> (target as () -> Any?).invoke() as ViewModelStoreOwner
            19 -> (target as () -> Any?).invoke() as ViewModelStoreOwner
            24 -> (target as ProfileOwnerProducer).invoke() as ViewModelStoreOwner
            25 -> target as ProfilePage
            26 -> (target as ComposeLambda).invoke() as ViewModelStoreOwner
            27 -> target as ProfileLoggedInFragment
            28 -> (target as ComposeLambda).invoke() as ViewModelStoreOwner
            else -> target as ProfileNotLoggedInFragment
        }
    }
}
