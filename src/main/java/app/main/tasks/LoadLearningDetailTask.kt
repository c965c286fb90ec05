/*
 * Loads learning detail from the course repository on the IO dispatcher and passes its data field
 * to the guide launch callback. A class wraps the same steps as a suspend function that takes a
 * coroutine scope, so it can be launched as a coroutine block.
 */
package app.main.tasks

import app.clicks.GuideLaunchFunction
import app.remote.LearningDetailRequest
import com.garlavio.data.LearningDetailResult
import com.garlavio.main.viewmodels.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend inline fun loadLearningDetailTask(
    callback: GuideLaunchFunction,
    viewModel: MainViewModel
) {
    val repository = viewModel.courseRepository
    val bean: LearningDetailResult = withContext(Dispatchers.IO) {
        LearningDetailRequest(repository)()
    }
    // Only the data field reaches the callback, not the whole result.
    callback.invoke(bean.data)
}

/** [loadLearningDetailTask] as a coroutine block, for launching from Java. */
class LoadLearningDetailTask(
    private val callback: GuideLaunchFunction,
    private val viewModel: MainViewModel,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = loadLearningDetailTask(callback, viewModel)
}
