package app.form

import app.post.comment.EditPostDispatchAction
import cloud.zalneren.UploadListener
import com.garlavio.post.viewmodel.EditPostViewModel
import upload.UploadState

/**
 * The post editor's listener for its picture uploads: each event updates the upload state of the
 * picked item with the file's tag (2 uploading with its progress, 3 uploaded, 4 failed) and shows
 * it on the grid; an uploaded item keeps its network URL for publishing.
 */
class PostFormHelper(val kind: Int, private val viewModel: EditPostViewModel) : UploadListener {

    private fun stateOf(fileTag: String): UploadState =
        synchronized(viewModel.itemStates) { viewModel.getOrCreateItemState(fileTag) }

    override fun onProgress(progress: Int, fileTag: String, filePath: String) {
        val state = stateOf(fileTag)
        state.status = 2
        state.progress = progress
        viewModel.postUpdate(EditPostDispatchAction(viewModel, state, 1))
    }

    override fun onSuccess(fileTag: String, filePath: String, remoteUrl: String) {
        viewModel.pendingItems.firstOrNull { it.tag == fileTag }?.netUrl = remoteUrl
        val state = stateOf(fileTag)
        state.status = 3
        viewModel.postUpdate(EditPostDispatchAction(viewModel, state, 2))
    }

    override fun onFailure(fileTag: String, filePath: String, error: String) {
        val state = stateOf(fileTag)
        state.status = 4
        viewModel.postUpdate(EditPostDispatchAction(viewModel, state, 0))
    }
}
