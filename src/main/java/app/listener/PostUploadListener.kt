package app.listener

import cloud.zalneren.UploadListener

/** Told when one upload of the post editor has gone up, with the file's network URL. */
fun interface PostUploadListener : UploadListener {
    fun onUploaded(remoteUrl: String)

    override fun onSuccess(fileTag: String, filePath: String, remoteUrl: String) = onUploaded(remoteUrl)

    override fun onProgress(progress: Int, fileTag: String, filePath: String) {}

    override fun onFailure(fileTag: String, filePath: String, error: String) {}
}
