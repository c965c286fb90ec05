/*
 * Runs the sign-up verification call with a JSON body built by the caller. It marks the returned
 * User as coming from sign-up and posts it on the LiveEventBus channel named signin.
 */
package app.profile

import app.remote.signupVerifyCodeCall
import com.garlavio.data.User
import com.garlavio.user.viewmodels.ProfileViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import org.json.JSONObject

class SignUpUserLoader(
    private val model: ProfileViewModel,
    private val json: JSONObject
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** For launching from Java; completion is unused. */
    constructor(model: ProfileViewModel, json: JSONObject, completion: kotlin.coroutines.Continuation<*>?) : this(model, json)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = load()

    suspend fun load() {
        val user: User = signupVerifyCodeCall(model.repository, json)
        // The flag is set before posting, so every signin observer receives a user that already
        // carries it.
        user.fromSignup = true
        LiveEventBus.get<Any>("signin").post(user)
    }
}
