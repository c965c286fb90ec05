/*
 * Runs a DiscoveryListCall with an empty JSON body against the view model's repository on the IO
 * dispatcher. Its result is stored in resultState once withContext returns to the caller's
 * dispatcher. The continuation passed to the second constructor is discarded.
 */
package app.gardano.viewmodel

import app.remote.DiscoveryListCall
import app.remote.QuizRepository as Repository
import com.garlavio.gardano.viewmodels.GardaNoViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class FetchKeyedCoroutine(private val viewModel: GardaNoViewModel) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: GardaNoViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = fetch()

    suspend fun fetch() {
        val liveData = viewModel.resultState
        val repository: Repository = viewModel.repository
        liveData.value = withContext(Dispatchers.IO) { DiscoveryListCall(repository, JSONObject())() }
    }
}
