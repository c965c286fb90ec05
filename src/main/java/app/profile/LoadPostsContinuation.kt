package app.profile

import android.text.TextUtils
import app.common2.UserSession
import com.garlavio.data.Post
import com.garlavio.data.PostListResult
import app.remote.MyPostCall
import com.garlavio.user.viewmodels.ProfileViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The post-list call is made on [Dispatchers.IO] and awaited with
 * [withContext]. Each returned post is back-filled with the current
 * user's nickname, avatar and id when the server omitted them,
 * then the result is posted to [ProfileViewModel.postsLiveData].
 */
internal suspend fun ProfileViewModel.loadPosts(requestBody: JSONObject) {
    // The loading flag is cleared before the request starts, so it is already false while the call
    // is still in flight.
    isLoading = false
    val result = withContext(Dispatchers.IO) {
        // The cast throws ClassCastException if the repository returns anything other than a
        // PostListResult.
        MyPostCall(communityRepository, requestBody)()
    } as PostListResult

    updatePosts(result)

    val list = result.data?.list
    if (list != null) {
        for (post in list) {
            // isEmpty treats both null and "" as missing, so only those fields are back-filled.
            if (TextUtils.isEmpty(post.userNickName)) {
                post.userNickName = UserSession.getNickName()
            }
            if (TextUtils.isEmpty(post.userAvatarUrl)) {
                post.userAvatarUrl = UserSession.getAvatarUrl()
            }
            if (TextUtils.isEmpty(post.userId)) {
                post.userId = UserSession.getUserId()
            }
            // Unlike the three fields above, the identity type is always overwritten with the
            // session value.
            post.userIdentityType = UserSession.getIdentityType()
        }
    }

    // Posted only after back-filling, so observers never see posts with blank user fields.
    postsResult.value = result
}

/** The page load above as a coroutine block for launch; completion is unused. */
class LoadPostsContinuation(private val viewModel: ProfileViewModel, private val requestBody: JSONObject, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadPosts(requestBody)
}
