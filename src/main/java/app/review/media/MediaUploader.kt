/*
 * Compresses each media item that has a content URI and uploads the result to cloud storage
 * through a signed URL. upload walks the items in order. For each one it marks the item as
 * uploading, compresses it on the IO dispatcher, stores the compressed file's path on the item,
 * then waits for uploadToS3. uploadToS3 asks the repository for a signed upload URL for the file
 * suffix and records the expected public URL on the item. It then gives the signed headers and the
 * view model's upload callback to CloudUploader.
 */
package app.review.media

import app.album.data.MediaItem
import logs.LogBuffer
import cloud.zalneren.CloudUploader
import cloud.zalneren.UploadParam
import app.settings.Dispatcher
import com.garlavio.DonnerApplication
import com.garlavio.data.GetAwsS3UploadUrlResult
import com.garlavio.product.review.viewmodels.AddReviewViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.remote.submitPayment
import org.json.JSONObject

class MediaUploader(
    private val mediaItems: Array<MediaItem>,
    private val viewModel: AddReviewViewModel
) {
    suspend fun upload() {
        for (mediaInfo in mediaItems) {
            // Items without a content URI are skipped entirely, so they are never marked as
            // uploading.
            if (mediaInfo.contentUri == null)
                continue
            viewModel.markUploading(mediaInfo)
            val currentApplication = DonnerApplication.instance
            val file = withContext(Dispatchers.IO) {
                Compressor.compress(currentApplication, mediaInfo.contentUri!!) {
                    resolver(currentApplication.contentResolver)
                }
            }
            // The size is logged in thousands of bytes, so 2,500,000 bytes prints as 2500.
            LogBuffer.logDebug("压缩后path ${file.absolutePath}, size is ${file.length() / 1000}")
            mediaInfo.path = file.absolutePath
            uploadToS3(viewModel, mediaInfo, mediaInfo.path)
        }
    }

    companion object {

        suspend fun uploadToS3(viewModel: AddReviewViewModel, item: MediaItem, path: String?) {
            val obj = JSONObject()
            obj.put("uploadType", "IMAGE")
            val dotIndex = path?.lastIndexOf(".") ?: -1
            // For "/x/photo.jpg" the suffix is "jpg"; a null path, a path with no dot, or one
            // ending in "." such as "/x/photo." gives null.
            val fileSuffix = if (path == null || dotIndex == -1 || dotIndex == path.length - 1) null else path.substring(dotIndex + 1)
            obj.put("fileSuffix", fileSuffix)
            val result = viewModel.commonRepository.submitPayment(obj) as GetAwsS3UploadUrlResult
            // With no data, signed URL or method, uploadCallback hears of the failure and
            // expectedNetUrl stays unchanged.
            val data = result.data
            if (data == null || data.signedUploadUrl.isNullOrEmpty() || data.signedMethod.isNullOrEmpty()) {
                viewModel.uploadCallback.onFailure(item.tag!!, path ?: "", "no upload url")
                return
            }
            // The expected URL is set before the upload starts, so it is already present when the
            // callback runs.
            item.expectedNetUrl = data.httpUrl
            val map = HashMap<String, Any?>()
            val headers = data.signedHeaderList
            // Null header entries and null keys are dropped; a repeated key keeps the values from
            // its last occurrence.
            headers?.forEach {
                if (it != null) {
                    val key = it.headerKey
                    if (key != null)
                        map[key] = it.headerValues
                }
            }
            val param = UploadParam(item.tag!!, path, data.httpUrl, data.signedUploadUrl!!, data.signedMethod!!, map)
            CloudUploader.listener = Dispatcher(11)
            param.listener = viewModel.uploadCallback
            CloudUploader.upload(param)
        }
    }
}
