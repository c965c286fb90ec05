package app.topic2

import app.remote.TopicListCall2
import com.garlavio.topic.viewmodels.TopicChooseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TopicChooseLoader(
    private val viewModel: TopicChooseViewModel
) {
    suspend fun load() {
        val liveData = viewModel.liveData
        val repo = viewModel.repository
        val result = withContext(Dispatchers.IO, TopicListCall2(repo))
        // Assigned after withContext returns, so this runs on the caller's dispatcher, not IO.
        liveData.value = result
    }
}
