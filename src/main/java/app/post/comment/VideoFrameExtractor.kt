/*
 * Pulls a series of preview frames from a video for cover selection. One MediaMetadataRetriever
 * reads the duration. Each chosen timestamp is then captured through CoverFrameCapture on the IO
 * dispatcher, and every non-null result is pushed to coverLiveData as it arrives. Any exception
 * stops the loop and is logged, and the retriever is handed to releaseRetriever in every case.
 */
package app.post.comment

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import android.media.MediaMetadataRetriever
import com.garlavio.post.viewmodel.CoverSelectViewModel
import app.logging.logError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VideoFrameExtractor(
    private val sourcePath: String,
    private val viewModel: CoverSelectViewModel
) : suspend (CoroutineScope) -> Unit {
    constructor(sourcePath: String, viewModel: CoverSelectViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(sourcePath, viewModel)

    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        val retriever = android.media.MediaMetadataRetriever()
        try {
            retriever.setDataSource(sourcePath)
            val durationStr = retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_DURATION)
            // A missing duration gives 0, so every timestamp becomes 0. A non-numeric value throws
            // and is caught below.
            val durationMs = durationStr?.toLong() ?: 0L
            // Dividing by 39 spreads 40 slots so that index 39 lands on the end. A 78000 ms video
            // gives 2000 ms steps, with the last slot at 78000 ms.
            val frameInterval = durationMs / 39L
            val totalFrames = 40
            for (i in 0 until totalFrames) {
                // Index 0 and the indices 4, 9, 14 and so on up to 39 are skipped, leaving 31
                // frames.
                if (i == 0 || (i + 1) % 5 == 0) continue
                val timeMs = frameInterval * i
                // Every frame of this video uses the same key.
                val key = sourcePath.hashCode().toString()
                val path = withContext(Dispatchers.IO, CoverFrameCapture(retriever, timeMs, viewModel, key, null) as suspend CoroutineScope.() -> Any?)
                path?.let { viewModel.coverLiveData.value = it }
            }
        } catch (t: Exception) {
            logError(t, "getImageList")
        } finally {
            viewModel.releaseRetriever(retriever)
        }
    }
}
