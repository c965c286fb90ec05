package app.topic2

import app.remote.TopicDetailCall
import com.garlavio.topic.viewmodels.TopicViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TopicLoader(
    private val viewModel: TopicViewModel,
    private val topicId: String?
) {
    suspend fun load() {
        val liveData = viewModel.liveData
        // Throws NullPointerException for a null topicId before any request starts.
        val id = topicId!!
        val repo = viewModel.repository
        val result = withContext(Dispatchers.IO, TopicDetailCall(id, repo))
        liveData.value = result
    }
}
