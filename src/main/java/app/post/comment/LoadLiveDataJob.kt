/*
 * Loads a topic selection list on the IO dispatcher and publishes it to the view model's
 * submitLiveData. Only the network call leaves the caller's context; the value is assigned after
 * withContext returns, and setting LiveData.value needs the main thread.
 */
package app.post.comment

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.remote.TopicSelectListCall
import com.garlavio.post.viewmodel.EditPostViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadLiveDataJob(
    private val viewModel: EditPostViewModel,
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: EditPostViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = invoke()


    suspend operator fun invoke() {
        val submitLiveData = viewModel.submitLiveData
        val result  = withContext(Dispatchers.IO) { TopicSelectListCall(viewModel.topicRepository).execute() }
        submitLiveData.value = result
    }
}
