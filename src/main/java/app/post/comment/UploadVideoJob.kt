/*
 * Starts the signed-URL upload of a video's own file through
 * UploadVideoCoverJob.requestVideoUpload, tagged with suffixSource.
 */
package app.post.comment

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.album.data.MediaItem
import com.garlavio.post.viewmodel.EditPostViewModel

class UploadVideoJob(
    private val suffixSource: String,
    private val media: MediaItem,
    private val viewModel: EditPostViewModel
) : suspend (CoroutineScope) -> Unit {
    constructor(suffixSource: String, media: MediaItem, viewModel: EditPostViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(suffixSource, media, viewModel)

    override suspend fun invoke(scope: CoroutineScope) = invoke()


    suspend operator fun invoke() {
        // media.path must be set: a null path throws here before any request is made.
        UploadVideoCoverJob.requestVideoUpload(viewModel, suffixSource, media.path!!)
    }

}
