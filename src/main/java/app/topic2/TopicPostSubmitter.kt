/*
 * Passes a topic id, a flag and some text to submit on the view model's postRepository, then gives
 * the result, cast to BaseResult, to a MultiActionHandler.
 */
package app.topic2

import app.remote.submit
import app.topic.MultiActionHandler
import com.garlavio.data.BaseResult
import com.garlavio.topic.viewmodels.TopicPostViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class TopicPostSubmitter(
    private val viewModel: TopicPostViewModel,
    private val topicId: String?,
    private val flag: Boolean,
    private val text: String,
    private val callback: MultiActionHandler
) : suspend (CoroutineScope) -> Unit {
    /** The form TopicPostFragment.toggleLike launches. */
    constructor(viewModel: TopicPostViewModel, topicId: String?, flag: Boolean, text: String, callback: MultiActionHandler, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel, topicId, flag, text, callback)

    override suspend fun invoke(scope: CoroutineScope) = submit()

    /**
     * Unlike the loaders, this switches to no dispatcher, so submit runs in whatever context the
     * launching scope uses.
     */
    suspend fun submit() {
        // A null topicId throws NullPointerException before the repository is touched.
        val id = topicId!!
        val postRepo = viewModel.postRepository
        val result = postRepo.submit(id, flag, text) as BaseResult
        callback.invoke(result)
    }
}
