package app.topic2

import app.topic.MultiActionHandler
import com.garlavio.data.BaseResult
import com.garlavio.topic.viewmodels.TopicPostViewModel

class TopicPostSubmitter(
    private val viewModel: TopicPostViewModel,
    private val topicId: String?,
    private val flag: Boolean,
    private val text: String,
    private val callback: MultiActionHandler
) {
    suspend fun submit() {
        // Throws NullPointerException for a null topicId before anything is submitted.
        val id = topicId!!
        val postRepo = viewModel.postRepository
        // Called on the caller's dispatcher; the cast throws for any non-BaseResult.
        val result = postRepo.submit(id, flag, text) as BaseResult
        callback.invoke(result)
    }
}
