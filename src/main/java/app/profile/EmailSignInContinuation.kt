package app.profile

import android.os.Bundle
import app.analytics.EventParamCollector
import app.remote.signinCall
import com.garlavio.data.User
import com.garlavio.user.viewmodels.ProfileViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The sign-in call is made on [Dispatchers.IO] and awaited with
 * [withContext] before reading the result. Depending on
 * [User.isSucceed]:
 *   - on success, a "Signin_success" analytics event is logged via
 *     [EventParamCollector.logEvent] with `register_type = "Email"`;
 *   - on failure, a "Signin_fail" analytics event is logged with the failure
 *     reason (the server message, or an empty string when it is null).
 *
 * Finally [User.setFromSignup] is set to false, [User.setLoginType] is set to
 * 0, and the user is posted on [LiveEventBus] under the "signin" channel.
 */
internal suspend fun ProfileViewModel.emailSignIn(requestBody: JSONObject) {
    val user = withContext(Dispatchers.IO) {
        repository.signinCall(requestBody)
    } as User

    if (user.isSucceed) {
        val bundle = Bundle()
        bundle.putString("register_type", "Email")
        EventParamCollector.logEvent(bundle, "Signin_success")
    } else {
        val bundle = Bundle()
        bundle.putString("register_type", "Email")
        // A null message becomes "", so the fail_reason key is always present.
        bundle.putString("fail_reason", user.msg ?: "")
        EventParamCollector.logEvent(bundle, "Signin_fail")
    }

    // These flags are reset whether sign-in succeeded or failed.
    user.fromSignup = false
    user.loginType = 0
    // Failed users are posted too, so "signin" subscribers must check isSucceed themselves.
    LiveEventBus.get<Any>("signin").post(user)
}

/** [emailSignIn] as a coroutine block, for launching from Java; completion is unused. */
class EmailSignInContinuation(
    private val viewModel: ProfileViewModel,
    private val requestBody: JSONObject,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.emailSignIn(requestBody)
}
