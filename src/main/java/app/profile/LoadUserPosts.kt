package app.profile

import android.text.TextUtils
import app.remote.OtherUserPostFetcher
import com.garlavio.user.viewmodels.UserProfileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun UserProfileViewModel.loadUserPosts(requestBody: JSONObject) {
    isLoading = false
    val result = withContext(Dispatchers.IO) {
        OtherUserPostFetcher(quizRepository, requestBody)
    }
    // Blank author fields fall back to the cached profile; identity type is always overwritten,
    // with null if no profile is loaded.
    result.data?.list?.onEach { post ->
        if (TextUtils.isEmpty(post.userNickName)) {
            post.userNickName = user?.data?.userInfo?.nickName
        }
        if (TextUtils.isEmpty(post.userAvatarUrl)) {
            post.userAvatarUrl = user?.data?.userInfo?.avatarUrl
        }
        post.userIdentityType = user?.data?.userInfo?.identityType
    }
    // handleResult runs before observers get the list.
    handleResult(result)
    postListLiveData.value = result
}
