/*
 * Requests the bound accounts from the user repository's service; on any Throwable it calls
 * logError and returns a default-constructed BoundAccountsResult instead of rethrowing.
 */
package app.remote

import app.logging.logError

import com.garlavio.data.BoundAccountsResult

class BoundAccountsCall(
    private val repository: UserRepository
) {
    suspend operator fun invoke(): BoundAccountsResult{
        return try {
            repository.service.getBoundAccounts()
        }catch (e:Throwable){
            logError(e,"boltbolt...getBoundAccounts error")
            BoundAccountsResult()
        }
    }
}
