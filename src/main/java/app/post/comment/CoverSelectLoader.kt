/*
 * Loads the cover strip for a video path: execute runs a CoverStripCapture block on the IO
 * dispatcher. Whatever that block returns, including null, goes to the callback on the caller's
 * context.
 */
package app.post.comment

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.video.CoverSelectCallback
import com.garlavio.post.viewmodel.CoverSelectViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CoverSelectLoader(
    private val callback: CoverSelectCallback,
    private val viewModel: CoverSelectViewModel,
    private val path: String
) : suspend (CoroutineScope) -> Unit {
    /**
     * The trailing Continuation is ignored; this overload only forwards to the primary
     * constructor.
     */
    constructor(callback: CoverSelectCallback, viewModel: CoverSelectViewModel, path: String, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(callback, viewModel, path)

    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        // The cast lets withContext run CoverStripCapture as its block with the IO dispatcher as
        // context.
        val result = withContext(Dispatchers.IO, CoverStripCapture(path, viewModel, null) as suspend CoroutineScope.() -> Any?)
        callback.invoke(result)
    }
}
