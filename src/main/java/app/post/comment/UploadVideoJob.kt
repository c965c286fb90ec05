package app.post.comment

import app.album.data.MediaItem
import com.garlavio.post.viewmodel.EditPostViewModel

class UploadVideoJob(
    private val suffixSource: String,
    private val media: MediaItem,
    private val viewModel: EditPostViewModel
) {

    suspend operator fun invoke() {
        // Throws if the media path is null. suffixSource fills the tag slot of the upload.
        UploadVideoCoverJob.requestVideoUpload(viewModel, suffixSource, media.path!!)
    }

}
