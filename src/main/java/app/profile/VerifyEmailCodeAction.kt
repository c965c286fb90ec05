/*
 * Sends a JSON body to AddEmailVerifyCodeCall on the IO dispatcher and stores the outcome in
 * codeState.
 */
package app.profile

import app.remote.AddEmailVerifyCodeCall
import com.garlavio.user.viewmodels.AddEmailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun AddEmailViewModel.verifyEmailCodeAction(obj: JSONObject) {
    codeState.value = withContext(Dispatchers.IO) {
        AddEmailVerifyCodeCall(userRepository, obj)
    }
}
