package app.remote

import tracing.Tracer

/**
 * Validates the access token; the request takes no parameters.
 *
 * On failure the result of the error log call is returned instead of a [com.garlavio.data.BaseResult].
 */
class AccessTokenValidateCall(
    private val api: UserRepository
) {
    /**
     * Any is needed because the catch branch returns whatever Tracer.error yields; callers must
     * type-check the result.
     */
    suspend fun execute(): Any {
        return try {
            api.service.accessTokenValidate()
        } catch (e: Throwable) {
            Tracer.error(e, "boltbolt...accessTokenValidate error")
        }
    }
}
