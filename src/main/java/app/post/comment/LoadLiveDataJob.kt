package app.post.comment

import app.remote.TopicListCall2
import com.garlavio.post.viewmodel.EditPostViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadLiveDataJob(
    private val viewModel: EditPostViewModel,
) {

    suspend operator fun invoke() {
        val submitLiveData = viewModel.submitLiveData
        val result  = withContext(Dispatchers.IO, TopicListCall2(viewModel.topicRepository))
        // Assigned only after withContext returns, so the setter runs on the caller's dispatcher
        // rather than IO.
        submitLiveData.value = result
    }
}
