package app.review.media

import android.content.Context
import android.net.Uri
import app.album.data.MediaItem
import com.garlavio.product.review.viewmodels.AddReviewViewModel

class ReviewImageUploadJob(val callback: (MediaItem) -> Unit, private val viewModel: AddReviewViewModel, private val context: Context, val uri: Uri, val index: Int) {

    /**
     * The callback is invoked only after the media info for uri has loaded.
     */
    suspend fun execute() {
        val mediaInfo = MediaInfoLoader(viewModel, context, uri, index).invoke()
        callback.invoke(mediaInfo)
    }
}
