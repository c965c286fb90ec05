/*
 * Uploads the chosen cover image by passing the path to the view model's uploadImage. The three
 * tag handlers are wrapped in one CoverUploadListener, which the upload reports through. No
 * dispatcher switch happens here, so threading is left to uploadImage.
 */
package app.post.comment

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.binding.ErrorStateBinding
import app.binding.CoverUploadListener
import app.video.CoverSelectTagHandler
import com.garlavio.post.viewmodel.CoverSelectViewModel

class CoverSelectSaver(
    private val viewModel: CoverSelectViewModel,
    private val path: String,
    private val firstCallback: CoverSelectTagHandler,
    private val secondCallback: CoverSelectTagHandler,
    private val thirdCallback: CoverSelectTagHandler
) : suspend (CoroutineScope) -> Unit {
    /**
     * The trailing Continuation is ignored; this overload only forwards to the primary
     * constructor.
     */
    constructor(viewModel: CoverSelectViewModel, path: String, firstCallback: CoverSelectTagHandler, secondCallback: CoverSelectTagHandler, thirdCallback: CoverSelectTagHandler, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(viewModel, path, firstCallback, secondCallback, thirdCallback)

    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        viewModel.uploadImage(
            path,
            CoverUploadListener(firstCallback, secondCallback, thirdCallback)
        )
    }
}
