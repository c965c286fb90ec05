/*
 * Checks sign marking through the user repository rather than the main repository, on the IO
 * dispatcher, then hands the result to the reward callback on the caller's context.
 */
package app.main.tasks

import app.clicks.SignMarkingRewardFunction
import app.remote.checkSignMarking
import com.garlavio.main.viewmodels.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend inline fun loadDataTask(
    callback: SignMarkingRewardFunction,
    viewModel: MainViewModel
) {
    val repository = viewModel.userRepository
    val data = withContext(Dispatchers.IO) {
        repository.checkSignMarking()
    }
    callback.invoke(data)
}
