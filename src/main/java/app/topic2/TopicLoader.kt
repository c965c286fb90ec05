/*
 * Fetches the detail of one topic, by id, for a TopicViewModel. Invoke hands off to load, which
 * runs the call on the IO dispatcher and stores the result in the view model's liveData.
 */
package app.topic2

import app.remote.TopicDetailCall
import com.garlavio.topic.viewmodels.TopicViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TopicLoader(
    private val viewModel: TopicViewModel,
    private val topicId: String?
) : suspend (CoroutineScope) -> Unit {
    /** The form TopicViewModel.load and the retry launch. */
    constructor(viewModel: TopicViewModel, topicId: String?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel, topicId)

    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        val liveData = viewModel.liveData
        // TopicId must be non-null here; a null throws NullPointerException before any request is
        // made.
        val id = topicId!!
        val repo = viewModel.repository
        val result = withContext(Dispatchers.IO) { TopicDetailCall(id, repo).execute() }
        liveData.value = result
    }
}
