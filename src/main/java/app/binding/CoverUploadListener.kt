package app.binding

import cloud.zalneren.UploadListener

/**
 * The cover page's upload listener: each event goes to one of the page's handlers with the file's
 * path and tag, then the progress, the network URL or the error.
 */
class CoverUploadListener(
    private val onProgressUpdate: (Any?, Any?, Any?) -> Any?,
    private val onUploaded: (Any?, Any?, Any?) -> Any?,
    private val onError: (Any?, Any?, Any?) -> Any?
) : UploadListener {
    override fun onProgress(progress: Int, fileTag: String, filePath: String) {
        onProgressUpdate(filePath, fileTag, progress)
    }

    override fun onSuccess(fileTag: String, filePath: String, remoteUrl: String) {
        onUploaded(filePath, fileTag, remoteUrl)
    }

    override fun onFailure(fileTag: String, filePath: String, error: String) {
        onError(filePath, fileTag, error)
    }
}
