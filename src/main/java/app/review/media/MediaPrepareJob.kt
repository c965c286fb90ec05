/*
 * Holds a path, a media item and the review view model; execute passes them, with the item's
 * content URI, to uploadToS3.
 */
package app.review.media

import app.album.data.MediaItem
import com.garlavio.product.review.viewmodels.AddReviewViewModel

class MediaPrepareJob(private val path: String, private val item: MediaItem, private val viewModel: AddReviewViewModel) {
    suspend fun execute() {
        uploadToS3(viewModel, path, item.contentUri)
    }
}
