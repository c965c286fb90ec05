package app.profile

import com.garlavio.data.User
import com.garlavio.user.viewmodels.ProfileViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import org.json.JSONObject

class SignUpUserLoader(
    private val model: ProfileViewModel,
    private val json: JSONObject
) {
    /**
     * fromSignup is set before posting, so "signin" subscribers can tell a fresh sign-up from an
     * ordinary sign-in.
     */
    suspend fun load() {
        val user: User = model.repository.signUp(json)
        user.fromSignup = true
        LiveEventBus.get("signin").post(user)
    }
}
