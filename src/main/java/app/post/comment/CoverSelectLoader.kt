package app.post.comment

import app.video.CoverSelectCallback
import com.garlavio.post.viewmodel.CoverSelectViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CoverSelectLoader(
    private val callback: CoverSelectCallback,
    private val viewModel: CoverSelectViewModel,
    private val path: String
) {
    suspend fun execute() {
        // The strip capture runs on the IO dispatcher; the callback gets its result once it
        // returns.
        val result = withContext(Dispatchers.IO) { CoverStripCapture(path, viewModel) }
        callback.invoke(result)
    }
}
