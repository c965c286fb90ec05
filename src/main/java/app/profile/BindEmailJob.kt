package app.profile

import app.click.ResultHandler
import app.remote.SigninEmailCodeCall
import com.garlavio.user.viewmodels.ProfileViewModel
import org.json.JSONObject

internal suspend fun bindEmailJob(email: String, callback: ResultHandler, viewModel: ProfileViewModel) {
    // The request body carries only the email address.
    val json = JSONObject().apply { put("email", email) }
    val result = gb.w_2.w(gb.E_2.b, SigninEmailCodeCall(viewModel.repository, json, null))
    // The result is passed on unchecked.
    callback(result)
}
