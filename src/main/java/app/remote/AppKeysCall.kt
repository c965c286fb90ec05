/*
 * Fetches app keys through the user repository's service; any Throwable goes to logError, and a
 * default AppKeys is returned instead.
 */
package app.remote

import app.logging.logError
import com.garlavio.data.AppKeys

class AppKeysCall(
    private val repository: UserRepository
) {
    suspend operator fun invoke(): AppKeys{
        return try {
            repository.service.getAppKeys()
        }catch (e:Throwable){
            logError(e,"boltbolt...getAppKey error")
            AppKeys()
        }
    }
}
