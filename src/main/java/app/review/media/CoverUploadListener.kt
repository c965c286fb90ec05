package app.review.media

import androidx.lifecycle.viewModelScope
import app.album.data.MediaItem
import cloud.zalneren.UploadListener
import com.garlavio.product.review.viewmodels.AddReviewViewModel
import kotlinx.coroutines.launch

/**
 * Hears the upload of a picked video's cover: its URL becomes the item's cover URL and the video
 * itself is uploaded next; a failed cover fails the item.
 */
class CoverUploadListener(private val item: MediaItem, private val viewModel: AddReviewViewModel) : UploadListener {

    override fun onSuccess(fileTag: String, filePath: String, remoteUrl: String?) {
        item.coverUrl = remoteUrl
        viewModel.viewModelScope.launch { uploadToS3(viewModel, fileTag, item.contentUri) }
    }

    override fun onFailure(fileTag: String, filePath: String, error: String?) {
        viewModel.uploadCallback.onFailure(fileTag, filePath, error)
    }

    override fun onProgress(progress: Int, fileTag: String, filePath: String) {
    }
}
