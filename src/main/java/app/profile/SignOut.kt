/*
 * Calls SignOutCall on the IO dispatcher and ignores its result, then marks the view model signed
 * out and posts 0 on "signout".
 */
package app.profile

import app.remote.SignOutCall
import com.garlavio.user.viewmodels.ProfileViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun signOut(viewModel: ProfileViewModel) {
    withContext(Dispatchers.IO) {
        SignOutCall(viewModel.repository)
    }
    viewModel.signedOut.value = true
    LiveEventBus.get<Any>("signout").post(0)
}
