/*
 * Requests the category list from the view model's repository with an empty JSON body on the IO
 * dispatcher. The result is assigned to dataState after withContext returns to the launching
 * dispatcher. The second constructor drops its continuation argument.
 */
package app.gardano.viewmodel

import app.remote.categoryList
import app.remote.QuizRepository as Repository
import com.garlavio.gardano.viewmodels.GardaNoViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class FetchLiveDataCoroutine(private val viewModel: GardaNoViewModel) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: GardaNoViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = fetch()

    suspend fun fetch() {
        val liveData = viewModel.dataState
        val repository: Repository = viewModel.repository
        liveData.value = withContext(Dispatchers.IO) { repository.categoryList(JSONObject()) }
    }
}
