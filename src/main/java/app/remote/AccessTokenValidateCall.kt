package app.remote

import app.logging.logError
import com.garlavio.data.BaseResult
import com.garlavio.data.ExceptionBaseResult

/**
 * Validates the access token; the request takes no parameters.
 */
class AccessTokenValidateCall(
    private val api: UserRepository
) {
    /**
     * Never throws; a failed request is logged and yields an ExceptionBaseResult.
     */
    suspend fun execute(): BaseResult {
        return try {
            api.service.accessTokenValidate()
        } catch (e: Throwable) {
            logError(e, "boltbolt...accessTokenValidate error")
            ExceptionBaseResult()
        }
    }
}
