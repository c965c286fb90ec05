package app.main.callbacks

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.album.data.MediaItem
import app.main.tasks.loadConfigTask
import app.review.media.MediaPrepareJob
import com.garlavio.main.pages.MainActivity
import guard.ResumeGuard
import com.garlavio.main.viewmodels.MainViewModel
import com.garlavio.product.review.viewmodels.AddReviewViewModel
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

/** Several no-argument actions sharing one class; [kind] selects the action. */
class DispatchingAction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : Lambda<Any?>(0), () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // The owner is only required to be present.
                first as ResumeGuard
                val activity = second as MainActivity
                // Config loading is skipped entirely when the activity is not usable.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    val callbacks = MainCallbacks(activity, 0)
                    val viewModel = third as MainViewModel
                    activity.lifecycleScope.launch { loadConfigTask(callbacks, viewModel) }
                }
                return Unit
            }
            5 -> {
                val viewModel = first as AddReviewViewModel
                val coroutineScope = viewModel.viewModelScope
                val mediaItem = third as MediaItem
                val localId = second as String
                // Launched in the view model's scope, so the job is cancelled when the view model
                // is cleared.
                coroutineScope.launch { MediaPrepareJob(localId, mediaItem, viewModel).execute() }
                return Unit
            }
            // The other kinds were library code merged into this class (certificate cleaning,
            // composer and layout-node steps); those libraries do that work themselves.
            else -> throw IllegalStateException("no action of kind $kind")
        }
    }
}
