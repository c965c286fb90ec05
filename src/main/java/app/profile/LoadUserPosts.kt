/*
 * Loads a page of a user's posts through fetchOtherUserPosts on the IO dispatcher. Missing author
 * names and avatars are filled in from the profile that loadCurrentUser stored in user, so a page
 * loaded before a successful profile load gets nulls there. The result then goes through
 * handleResult and into postsResult.
 */
package app.profile

import android.text.TextUtils
import app.remote.fetchOtherUserPosts
import com.garlavio.user.viewmodels.UserProfileViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun UserProfileViewModel.loadUserPosts(requestBody: JSONObject) {
    // The flag is cleared when the request starts, not when it finishes.
    isLoading = false
    val result = withContext(Dispatchers.IO) {
        fetchOtherUserPosts(communityRepository, requestBody)
    }
    // A null data or list skips the fill-in, and the result is still handled and published below.
    result.data?.list?.onEach { post ->
        if (TextUtils.isEmpty(post.userNickName)) {
            // Only empty or null names are replaced: a post with "Ann" keeps it, while a post with
            // "" gets the profile nickname.
            post.userNickName = user?.data?.userInfo?.nickName
        }
        if (TextUtils.isEmpty(post.userAvatarUrl)) {
            post.userAvatarUrl = user?.data?.userInfo?.avatarUrl
        }
        // Overwritten on every post, and set to null when no profile is loaded.
        post.userIdentityType = user?.data?.userInfo?.identityType
    }
    handleResult(result)
    // Published after handleResult, so the filled-in posts are what observers receive.
    postsResult.value = result
}

/** The page load above as a coroutine block for launch; completion is unused. */
class LoadUserPosts(private val viewModel: UserProfileViewModel, private val requestBody: JSONObject, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadUserPosts(requestBody)
}
