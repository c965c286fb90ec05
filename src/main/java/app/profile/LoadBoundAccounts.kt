/*
 * Fetches the current user's bound accounts through BoundAccountsCall on the IO dispatcher and
 * exposes only the data part of the response in boundAccounts. The class wraps this for launching.
 */
package app.profile

import app.remote.BoundAccountsCall
import com.garlavio.user.viewmodels.AccountBindingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AccountBindingViewModel.loadBoundAccounts() {
    // The call object is built and then invoked as a function, all inside the IO context.
    val boundAccountsResult = withContext(Dispatchers.IO) { BoundAccountsCall(userRepository)() }
    // Only data is kept, so a failed or empty response leaves boundAccounts holding whatever data
    // the result carries, possibly null.
    boundAccounts.value = boundAccountsResult.data
}

/** [loadBoundAccounts] as a coroutine block, for launching from Java; completion is unused. */
class LoadBoundAccounts(
    private val model: AccountBindingViewModel,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = model.loadBoundAccounts()
}
