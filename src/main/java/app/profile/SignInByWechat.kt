/*
 * Signs in with a WeChat code, optionally with a phone number and verification code, through
 * WechatSigninCall on the IO dispatcher. It posts the result on "signin", tagged with login type
 * 5. The class carries the four arguments for launching from Java.
 */
package app.profile

import app.remote.WechatSigninCall
import com.garlavio.user.viewmodels.ProfileViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun signInByWechat(viewModel: ProfileViewModel, code: String, phone: String?, verifyCode: String?) {
    val params = JSONObject().apply {
        put("code", code)
        // Optional keys are added only when present: with phone "p" and verifyCode null the body
        // holds code and phone, and with both null it holds only code.
        if (phone != null) {
            put("phone", phone)
        }
        if (verifyCode != null) {
            put("verificationCode", verifyCode)
        }
    }
    val result = withContext(Dispatchers.IO) {
        WechatSigninCall(viewModel.repository, params)
    }
    result.loginType = 5
    LiveEventBus.get<Any>("signin").post(result)
}

/** [signInByWechat] as a coroutine block, for launching from Java; completion is unused. */
class SignInByWechat(
    private val viewModel: ProfileViewModel,
    private val code: String,
    private val phone: String?,
    private val verifyCode: String?,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = signInByWechat(viewModel, code, phone, verifyCode)
}
