/*
 * Gets the current user's platform info from the owner's service without sending any parameters;
 * if the call throws, the error is logged and a default result is returned.
 */
package app.remote

import app.logging.logError
import com.garlavio.data.UserPlatformInfoResult

suspend fun userPlatformInfoCall(owner: UserRepository): UserPlatformInfoResult {
    return try {
        owner.service.getUserPlatformInfo()
    } catch (e: Throwable) {
        logError(e, "boltbolt...getUserPlatformInfo error")
        UserPlatformInfoResult()
    }
}
