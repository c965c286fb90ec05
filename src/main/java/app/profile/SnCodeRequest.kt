/*
 * Queries by serial number and passes the raw result to a callback. It runs as a suspend function
 * whose CoroutineScope argument is unused.
 */
package app.profile

import app.remote.snCodeQueryCall
import com.garlavio.user.viewmodels.ProfileViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class SnCodeRequest(
    private val onResult: (Any?) -> Unit,
    private val model: ProfileViewModel,
    private val sn: String
) : suspend (CoroutineScope) -> Unit {
    /** The form the Java callers launch: an unused completion comes first. */
    constructor(completion: Continuation<*>?, onResult: (Any?) -> Unit, model: ProfileViewModel, sn: String) : this(onResult, model, sn)

    override suspend fun invoke(scope: CoroutineScope) {
        val json = JSONObject().apply {
            // The serial is sent unchanged under snCode.
            put("snCode", sn)
        }
        val result = snCodeQueryCall(model.repository, json)
        // onResult is typed Any?, so a caller has to check what snCodeQueryCall returned before
        // using it.
        onResult.invoke(result)
    }
}
