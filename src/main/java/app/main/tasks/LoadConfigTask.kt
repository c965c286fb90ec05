/*
 * Runs the version check against the main view model's repository on the IO dispatcher and passes
 * its result to the main callbacks once it completes.
 */
package app.main.tasks

import app.main.callbacks.MainCallbacks
import app.remote.CheckVersionTask
import com.garlavio.main.viewmodels.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend inline fun loadConfigTask(
    callback: MainCallbacks,
    viewModel: MainViewModel
) {
    val repository = viewModel.repository
    val data = withContext(Dispatchers.IO) {
        CheckVersionTask(repository).execute()
    }
    callback.invoke(data)
}
