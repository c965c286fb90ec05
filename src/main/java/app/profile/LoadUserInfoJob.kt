/*
 * Sends a user info edit and applies the reply: EditUserInfoCall runs on the IO dispatcher, a
 * successful reply carrying a user id replaces the session's user info and is saved as JSON, and
 * the reply goes to userInfoLiveData either way.
 */
package app.profile

import com.google.gson.Gson
import android.text.TextUtils
import app.common2.UserSession
import app.remote.EditUserInfoCall
import com.garlavio.data.User
import com.garlavio.user.viewmodels.ProfileViewModel
import com.tencent.mmkv.MMKV
import org.json.JSONObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadUserInfoJob(viewModel: ProfileViewModel, json: JSONObject) {
    val result = withContext(Dispatchers.IO) { EditUserInfoCall(viewModel.repository, json)() } as User
    if (result.isSucceed) {
        val info = result.data?.userInfo
        // A reply with no userInfo or an empty userId leaves the session and the stored copy
        // unchanged.
        if (info != null && !TextUtils.isEmpty(info.userId)) {
            UserSession.userInfo = info
            val kv = MMKV.defaultMMKV(2, null)
            kv.putString("user", Gson().toJson(UserSession.userInfo))
        }
    }
    viewModel.userInfoLiveData.value = result
}

/** [loadUserInfoJob] as a coroutine block, for launching from Java; completion is unused. */
class LoadUserInfoJob(
    private val viewModel: ProfileViewModel,
    private val json: JSONObject,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = loadUserInfoJob(viewModel, json)
}
