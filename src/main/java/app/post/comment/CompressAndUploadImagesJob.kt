/*
 * Compresses each picked image that has a path, then uploads it to S3 through a signed URL. The
 * invoke loop runs on the caller's context, one item at a time. It compresses a file unless its
 * path already lies in the cache's compressor folder, writes the new path back into the MediaItem,
 * and hands that path to uploadImageToS3. That helper asks the view model's repository for a
 * signed URL, builds an UploadParam and starts CloudUploader, which reports to draftHelper. An
 * instance is itself a suspend (CoroutineScope) -> Unit, so it can be passed straight to a
 * coroutine builder.
 */
package app.post.comment

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import android.text.TextUtils
import app.album.data.MediaItem
import app.logging.CodecAdapterFactory
import app.remote.getAwsS3UploadToken
import id.zelory.compressor.Compressor
import cloud.zalneren.CloudUploader
import cloud.zalneren.UploadParam
import com.garlavio.DonnerApplication
import com.garlavio.post.viewmodel.EditPostViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class CompressAndUploadImagesJob(
    private val mediaItems: Array<MediaItem>,
    private val postViewModel: EditPostViewModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * The trailing continuation is ignored, so this form builds the same job as the primary
     * constructor.
     */
    constructor(mediaItems: Array<MediaItem>, postViewModel: EditPostViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(mediaItems, postViewModel)

    override suspend fun invoke(scope: CoroutineScope) = invoke()


    suspend operator fun invoke() {
        var compressPostPath: String?
        for (item in mediaItems) {
            var file: File
            var usePath: String
            var realPath: String? = item.path
            // Items whose path is null or empty are skipped: nothing is compressed or uploaded for
            // them and no failure is reported.
            if (!TextUtils.isEmpty(realPath)) {
                compressPostPath =
                    DonnerApplication.instance.cacheDir.path + File.separator + "compressor" + File.separator
                // Example: with cacheDir "/data/c", the path "/data/c/compressor/a.jpg" counts as
                // already compressed and goes straight to upload, so running the job again does
                // not compress it twice.
                if (realPath == null || !realPath.startsWith(compressPostPath, false))
                {
                    postViewModel.onItemChanged(item)
                    CodecAdapterFactory.logDebug("压缩前path ${item.path}, size is ${File(realPath).length() / 1000}")
                    file = Compressor.compress(DonnerApplication.instance, File(realPath))
                    CodecAdapterFactory.logDebug("压缩后path ${file.absolutePath}, size is ${file.length() / 1000}")
                    // Storing the compressed path on the item is what sends it to the else branch
                    // on a later run.
                    item.path = file.absolutePath
                    realPath = item.path
                }
                else
                {
                    CodecAdapterFactory.logDebug("has been compressed already, dont do it again.")
                }
                usePath = realPath as String
                uploadImageToS3(postViewModel, item, usePath)
            }
        }
    }

    companion object {

        /**
         * Asks for a signed upload URL for this file type, then starts the upload. Nothing is
         * uploaded when the response has no data, URL or method; draftHelper hears of the failure.
         */
        suspend fun uploadImageToS3(
            postViewModel: EditPostViewModel,
            item: MediaItem,
            fpath: String
        ) {
            val detailJson = JSONObject()
            detailJson.put("uploadType", "IMAGE")
            var fileSuffix: String? = null
            val file = fpath
            // Example: "/x/a.png" gives "png", while "/x/a." and "/x/a" leave fileSuffix null, and
            // JSONObject.put with null leaves the key out of the request.
            val index = file.lastIndexOf(".")
            if (index != -1 && index != file.length - 1) {
                fileSuffix = file.substring(index + 1)
            }
            detailJson.put("fileSuffix", fileSuffix)
            val getAwsS3UploadUrlResult = postViewModel.commonRepository.getAwsS3UploadToken(detailJson)
            getAwsS3UploadUrlResult.data?.let {
                if (!TextUtils.isEmpty(it.signedUploadUrl)
                    && !TextUtils.isEmpty(it.signedMethod)
                ) {
                    //本地上传返回的对应网络地址
                    item.expectedNetUrl = it.httpUrl
                    // Null headers and null keys are dropped, values are kept even when null, and
                    // a repeated key keeps its last value.
                    val signHeaders = HashMap<String, Any?>()
                    if (it.signedHeaderList != null) {
                        for (header in it.signedHeaderList) {
                            if (header != null) {
                                header.headerKey?.let { key -> signHeaders[key] = header.headerValues }
                            }
                        }
                    }
                    val uploadParam = UploadParam(
                        item.tag, fpath, it.httpUrl,
                        it.signedUploadUrl, it.signedMethod,
                        signHeaders
                    )
                    // The uploader's listener is reassigned on every upload, so it holds whatever
                    // the latest call set.
                    CloudUploader.listener = CodecAdapterFactory(13)
                    uploadParam.listener = postViewModel.draftHelper
                    CloudUploader.upload(uploadParam)
                    // Returning here skips the failure report below; the outcome then comes
                    // through draftHelper as the upload's listener.
                    return
                }
            }
            postViewModel.draftHelper.onFailure(item.tag ?: "", fpath, "no upload url")
        }
    }
}
