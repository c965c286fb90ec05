/*
 * Fetches the topic selection list for a TopicChooseViewModel. Invoke hands off to load, which
 * runs the call on the IO dispatcher and writes the result into the view model's liveData.
 */
package app.topic2

import app.remote.TopicSelectListCall
import com.garlavio.topic.viewmodels.TopicChooseViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TopicChooseLoader(
    private val viewModel: TopicChooseViewModel
) : suspend (CoroutineScope) -> Unit {
    /** The form the screen and its retry launch. */
    constructor(viewModel: TopicChooseViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        val liveData = viewModel.liveData
        val repo = viewModel.repository
        // Execute runs on the IO dispatcher, and the assignment below happens back on the caller's
        // context.
        val result = withContext(Dispatchers.IO) { TopicSelectListCall(repo).execute() }
        liveData.value = result
    }
}
