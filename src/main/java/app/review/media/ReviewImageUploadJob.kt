/*
 * Loads a media item for a picked URI and hands it to a callback. The class is itself a suspend
 * function of a coroutine scope, so it can be launched directly. Invoking it ignores the scope and
 * runs execute.
 */
package app.review.media

import android.content.Context
import android.net.Uri
import app.album.data.MediaItem
import com.garlavio.product.review.viewmodels.AddReviewViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ReviewImageUploadJob(val callback: (MediaItem) -> Unit, private val viewModel: AddReviewViewModel, private val context: Context, val uri: Uri, val index: Int) : suspend (CoroutineScope) -> Unit {
    constructor(callback: (MediaItem) -> Unit, viewModel: AddReviewViewModel, context: Context, uri: Uri, index: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(callback, viewModel, context, uri, index)

    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        // The loader is given a null completion, and its result is cast to MediaItem. The callback
        // runs only after loading has finished.
        val mediaInfo = MediaInfoLoader(viewModel, context, uri, index, null).invokeSuspend(Unit) as MediaItem
        callback.invoke(mediaInfo)
    }
}
