/*
 * Gets a cover image for a video item, uploads it, and starts the video upload only after that
 * cover upload succeeds. When the item has no coverPath, invoke saves a frame as a cached JPEG,
 * stores its path on the item and refreshes that item's row in the activity's adapter. The cover
 * then goes through viewModel.uploadImage: success records coverUrl and launches UploadVideoJob,
 * and failure goes to coverHelper. requestVideoUpload does the signed-URL request for the video
 * file and reports through coverHelper.
 */
package app.post.comment

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import app.album.data.MediaItem
import app.listener.PostUploadListener
import app.logging.CodecAdapterFactory
import app.remote.getAwsS3UploadToken
import cloud.zalneren.CloudUploader
import cloud.zalneren.UploadParam
import com.garlavio.post.pages.EditPostActivity
import com.garlavio.post.viewmodel.EditPostViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.File
import app.util.DensityUtils
import util.PreferenceStore

/**
 * 视频需要先把封面提取出来
 */
class UploadVideoCoverJob(
    private val viewModel: EditPostViewModel,
    private val item: MediaItem,
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: EditPostViewModel, item: MediaItem, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(viewModel, item)

    override suspend fun invoke(scope: CoroutineScope) = invoke()


    suspend operator fun invoke() {
        // itemStates is emptied at the start of every run, before any cover work.
        viewModel.itemStates.clear()
        if (TextUtils.isEmpty(item.coverPath)) {
            val coverFile = File(DensityUtils.cacheDir(), PreferenceStore.buildFileName(item.tag, ".jpg"))
            val cover = app.util.MediaFiles.videoCover(item)
            cover?.let { app.util.MediaFiles.saveJpeg(it, coverFile) }
            // A non-empty file left at this name by an earlier run also passes this check, even
            // when videoCover returned null.
            if (coverFile.exists() && coverFile.length() > 0) {
                item.coverPath = coverFile.absolutePath
                // The adapter is reached through uploadCallback's target as an EditPostActivity;
                // the row is refreshed only when the item is found in its list.
                viewModel.uploadCallback?.let { (it.target as EditPostActivity).mediaAdapter }?.let { adapter ->
                    adapter.getMediaItems().let {
                        val index = it.indexOf(item)
                        if (index >= 0)
                        {
                            adapter.refreshItem(index)
                        }
                    }
                }


            }
        }
        // If no cover could be made, the method ends here without uploading anything or calling
        // any listener.
        if (!TextUtils.isEmpty(item.coverPath)) {
            val postPath: String = item.coverPath!!
            viewModel.uploadImage(postPath, object : PostUploadListener {
                override fun onUploaded(remoteUrl: String) { item.coverUrl = remoteUrl; this@UploadVideoCoverJob.onUploaded(item) }
                // A cover that is not uploaded fails the video's row, as a failed video upload does.
                override fun onFailure(fileTag: String, filePath: String, error: String) = viewModel.coverHelper.onFailure(fileTag, filePath, error)
            })
        }
    }

    private fun onUploaded(item: MediaItem) {
        val mediaItems = (viewModel.uploadCallback?.target as? EditPostActivity)?.mediaAdapter?.getMediaItems()
        // The tag of the adapter's first item becomes suffixSource for the video upload, or an
        // empty string when the activity or adapter can't be reached. The job runs in
        // viewModelScope on the main dispatcher, so the listener callback itself does not suspend.
        viewModel.viewModelScope.launch(Dispatchers.Main) { UploadVideoJob(mediaItems?.get(0)?.tag ?: "", item, viewModel)() }
    }

    companion object {

        suspend fun requestVideoUpload(
            postViewModel: EditPostViewModel,
            suffixSource: String,
            fpath: String?
        ) {
            val detailJson = JSONObject()
            detailJson.put("uploadType", "VIDEO")
            var fileSuffix: String? = null
            // Example: "/v/a.mp4" gives "mp4"; a null fpath gives index -1, so fileSuffix stays
            // null and is left out of the request.
            val index = fpath?.lastIndexOf(".") ?: -1
            if (index != -1 && index != fpath?.length?.minus(1)) {
                fileSuffix = fpath?.substring(index + 1)
            }
            detailJson.put("fileSuffix", fileSuffix)
            val getAwsS3UploadUrlResult = postViewModel.commonRepository.getAwsS3UploadToken(detailJson)
            getAwsS3UploadUrlResult.data?.let {
                if (!TextUtils.isEmpty(it.signedUploadUrl)
                    && !TextUtils.isEmpty(it.signedMethod)
                ) {
                    val signHeaders = HashMap<String, Any?>()
                    if (it.signedHeaderList != null) {
                        for (header in it.signedHeaderList) {
                            if (header != null) {
                                header.headerKey?.let { s -> signHeaders[s] = header.headerValues }
                            }
                        }
                    }
                    // suffixSource is passed where the image upload passes the item's tag, and
                    // s3Url where it passes httpUrl.
                    val uploadParam = UploadParam(
                        suffixSource, fpath, it.s3Url,
                        it.signedUploadUrl, it.signedMethod,
                        signHeaders
                    )
                    CloudUploader.listener = CodecAdapterFactory(13)
                    uploadParam.listener = postViewModel.coverHelper
                    CloudUploader.upload(uploadParam)
                    return
                }
            }
            // A missing response, URL or method is reported to coverHelper, with an empty path
            // when fpath is null.
            postViewModel.coverHelper.onFailure(suffixSource, fpath ?: "", "no upload url")
        }
    }
}
