package app.post.comment

import app.binding.ErrorStateBinding
import app.video.CoverSelectTagHandler
import com.garlavio.post.viewmodel.CoverSelectViewModel

class CoverSelectSaver(
    private val viewModel: CoverSelectViewModel,
    private val path: String,
    private val firstCallback: CoverSelectTagHandler,
    private val secondCallback: CoverSelectTagHandler,
    private val thirdCallback: CoverSelectTagHandler
) {
    suspend fun execute() {
        // Upload is left to the view model; the three handlers and 25 travel together in one
        // ErrorStateBinding.
        viewModel.uploadImage(
            path,
            ErrorStateBinding(firstCallback, secondCallback, thirdCallback, 25)
        )
    }
}
