/*
 * Sends a profile update whose body holds only userId and hands the response to onResult. Since
 * send is a suspend function, it must be called from a coroutine.
 */
package app.profile

import app.user.ui.UserProfileUpdateHandler
import com.garlavio.user.viewmodels.UserProfileViewModel
import org.json.JSONObject

class UpdateUserProfileRequest(
    private val userId: String,
    private val onResult: UserProfileUpdateHandler,
    private val model: UserProfileViewModel
) {
    suspend fun send() {
        val json = JSONObject()
        json.put("userId", userId)
        val result = model.repository.updateUserProfile(json)
        onResult.invoke(result)
    }
}
