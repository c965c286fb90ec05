package app.profile

import com.garlavio.user.viewmodels.ProfileViewModel
import org.json.JSONObject

class SnCodeRequest(
    private val onResult: (Any?) -> Unit,
    private val model: ProfileViewModel,
    private val sn: String
) {
    suspend fun send() {
        val json = JSONObject().apply {
            put("snCode", sn)
        }
        // The result is handed to onResult unchanged; its type is Any?, so the callback must
        // handle null.
        val result = model.repository.querySnCode(json)
        onResult.invoke(result)
    }
}
