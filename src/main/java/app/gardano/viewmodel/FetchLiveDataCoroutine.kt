package app.gardano.viewmodel

import app.remote.CategoryListRequest
import app.remote.Repository
import com.garlavio.gardano.viewmodels.GardaNoViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class FetchLiveDataCoroutine(private val viewModel: GardaNoViewModel) {
    suspend fun fetch() {
        val liveData = viewModel.dataState
        val repository: Repository = viewModel.repository
        // The request runs on the IO dispatcher; the assignment to dataState happens after it
        // returns, back on the caller's context.
        liveData.value = withContext(Dispatchers.IO, CategoryListRequest(repository, JSONObject(), null))
    }
}
