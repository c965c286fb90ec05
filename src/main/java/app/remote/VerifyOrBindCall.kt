/*
 * Calls verifyOrBind on the given MultiTypeAdapter's service with JSON params, handing any
 * Throwable to reportError to produce the BaseResult.
 */
package app.remote

import com.garlavio.data.BaseResult
import org.json.JSONObject

class VerifyOrBindCall(
    private val target: MultiTypeAdapter,
    private val params:JSONObject
) {
    suspend operator fun invoke(): BaseResult{
        return try {
            target.service.verifyOrBind(params)
        }catch (e:Throwable){
            reportError(e, "boltbolt...verifyOrBind error")
        }
    }
}

/**
 * Shortcut that builds a one-off VerifyOrBindCall on this adapter and invokes it at once.
 */
suspend fun MultiTypeAdapter.verifyOrBindCall(params: JSONObject): BaseResult = VerifyOrBindCall(this, params)()
