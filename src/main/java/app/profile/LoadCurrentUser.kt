package app.profile

import app.remote.OtherUserInfoFetcher
import com.garlavio.user.viewmodels.UserProfileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UserProfileViewModel.loadCurrentUser(userId: String?) {
    val result = withContext(Dispatchers.IO) {
        OtherUserInfoFetcher(userId, repository)
    }
    // A failed load keeps the previous user, but observers still receive the failed result.
    if (result.isSucceed) {
        user = result
    }
    userLiveData.value = result
}
