/*
 * Prepares and uploads review media. uploadMediaItems walks the items in order, makes a JPEG cover
 * for any item lacking one, refreshes that item's row in the add-review screen's adapter, gives it
 * a tag if needed and asks the view model to upload the cover with a CoverUploadListener.
 * uploadToS3 works out the file's extension from its URI, requests a signed upload URL, registers
 * the upload parameters and a retry counter under the file tag and submits an UploadTask to the
 * shared executor; without a usable URL it reports failure through the view model's
 * uploadCallback.
 */
package app.review.media

import android.net.Uri
import android.text.TextUtils
import android.util.Log
import app.common2.AppUtils2
import app.album.data.MediaItem
import app.launcher.IntentLauncher
import app.task.TaskExecutor
import app.util.DensityUtils
import cloud.zalneren.CloudUploader
import cloud.zalneren.RetryCounter
import cloud.zalneren.UploadParam
import cloud.transfer.UploadTask
import com.garlavio.DonnerApplication
import com.garlavio.product.review.pages.AddReviewActivity
import com.garlavio.product.review.viewmodels.AddReviewViewModel
import java.io.File
import app.remote.getAwsS3UploadUrl
import org.json.JSONObject

suspend fun uploadMediaItems(items: Array<MediaItem>, viewModel: AddReviewViewModel) {
    for (item in items) {
        // Items without a content URI are skipped before onUploadStart, so the view model never
        // hears of them.
        if (item.contentUri == null) continue
        viewModel.onUploadStart(item)
        if (TextUtils.isEmpty(item.coverPath)) {
            // The cover is named after the item's tag, or a random UUID when the tag is null or
            // empty, and is written to the media cache directory.
            val f = File(DensityUtils.mediaCacheDir(), (item.tag?.takeUnless { it.isEmpty() } ?: java.util.UUID.randomUUID().toString()) + ".jpg")
            val bmp = app.util.MediaFiles.videoCover(item)
            bmp?.let { app.util.MediaFiles.saveJpeg(it, f) }
            // A null bitmap or a failed save leaves the file missing or empty, so coverPath stays
            // unset.
            if (f.exists() && f.length() > 0) {
                item.coverPath = f.absolutePath
                // Force adapter re-render with the new thumbnail
                viewModel.uploadRequest?.let { request ->
                    (request.target as AddReviewActivity).mediaAdapter.let { adapter ->
                        val idx = adapter.items.indexOf(item)
                        // If the item is no longer in the adapter, indexOf gives -1 and nothing is
                        // refreshed.
                        if (idx >= 0) adapter.notifyItemChanged(idx)
                    }
                }
            }
        }
        // Still no cover means the whole function returns here, so items after this one are not
        // uploaded either.
        if (TextUtils.isEmpty(item.coverPath)) return
        if (TextUtils.isEmpty(item.tag)) {
            // Normalize the generated tag to exactly 36 characters
            var uuid = java.util.UUID.randomUUID().toString()
            if (uuid.length > 36) uuid = uuid.substring(0, 36)
            else if (uuid.length < 36) {
                val sb = StringBuilder(uuid)
                repeat(36 - uuid.length) { sb.append("A") }
                uuid = sb.toString()
            }
            item.tag = uuid
        }
        // Both non-null assertions hold here: coverPath was checked just above and tag was filled
        // in when empty.
        viewModel.uploadMedia(item.tag!!, item.coverPath!!, CoverUploadListener(item, viewModel))
    }
}

suspend fun uploadToS3(viewModel: AddReviewViewModel, fileTag: String, uri: Uri?) {
    val json = JSONObject()
    json.put("uploadType", "STORAGE")
    val suffix = run {
        val ctx = DonnerApplication.instance
        var result: String? = null
        if (uri != null) {
            // A URI with no scheme or the file scheme is treated as a path; any other scheme is
            // looked up through the content resolver by its display name.
            if (TextUtils.isEmpty(uri.scheme)) {
                result = AppUtils2.getFileExtension(uri.path)
            } else if ("file" == uri.scheme) {
                result = AppUtils2.getFileExtension(uri.path)
            } else {
                val cursor = ctx.contentResolver.query(uri, null, null, null, null)
                try {
                    val col = cursor!!.getColumnIndexOrThrow("_display_name")
                    cursor.moveToFirst()
                    result = AppUtils2.getFileExtension(cursor.getString(col))
                } catch (e: Exception) {
                    Log.e("UriUtils", e.toString())
                } finally {
                    cursor?.close()
                }
            }
        }
        result
    }
    json.put("fileSuffix", suffix)

    val res = viewModel.commonRepository.getAwsS3UploadUrl(json)
    // Without data, a signed URL or a method, nothing is uploaded and uploadCallback hears of
    // the failure.
    res.data?.let { data ->
        if (!TextUtils.isEmpty(data.signedUploadUrl) && !TextUtils.isEmpty(data.signedMethod)) {
            val headers = HashMap<String, MutableList<String>?>()
            data.signedHeaderList?.forEach { h ->
                if (h != null) {
                    // Headers with a null key are skipped, and a repeated key keeps its last
                    // values.
                    h.headerKey?.let { headers.put(it, h.headerValues) }
                }
            }
            // The HTTP URL is preferred, with the S3 URL as fallback.
            val fileUrl = data.httpUrl ?: data.s3Url
            val signedUploadUrl = data.signedUploadUrl!!
            val signedMethod = data.signedMethod!!
            val param = UploadParam(fileTag, "", fileUrl, signedUploadUrl, signedMethod, headers)
            param.fileUri = uri
            CloudUploader.listener = IntentLauncher(11)
            param.listener = viewModel.uploadCallback
            val application = DonnerApplication.instance
            // The parameters and the retry counter are stored under fileTag before the task is
            // submitted.
            CloudUploader.pending.put(fileTag, param)
            val fileUri = param.fileUri!!
            val task = UploadTask(signedUploadUrl, fileTag, application, fileUri, signedMethod, headers, 2)
            val counter = RetryCounter(1)
            TaskExecutor.tasks.put(fileTag, counter)
            TaskExecutor.executor.submit(task)
            // Returning here skips the failure report below.
            return
        }
    }
    viewModel.uploadCallback.onFailure(fileTag, "", "no upload url")
}
