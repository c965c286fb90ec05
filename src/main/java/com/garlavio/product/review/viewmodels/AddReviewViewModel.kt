package com.garlavio.product.review.viewmodels

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.album.data.MediaItem
import app.dispatch.CallbackDispatcher
import app.multi.KindedCallbackAdapter
import app.remote.PaymentRepository
import app.remote.getAwsS3UploadUrl
import app.remote.WalletRepository
import app.review.media.MediaUploader
import app.review.media.MultiRoleDelegate
import app.review.media.UploadStatusUpdater
import app.review.media.uploadMediaItems
import base.BaseViewModel
import cloud.zalneren.CloudUploader
import cloud.zalneren.UploadListener
import cloud.zalneren.UploadParam
import kotlinx.coroutines.launch
import org.json.JSONObject
import upload.UploadState

/**
 * The review editor's state: the picked photos and video (pendingItems) with their upload states
 * (mediaStates, by media tag), the submit result (uploadStatus), the upload callbacks of the cloud
 * uploader (uploadCallback) and the screen's listener of state changes (uploadListener).
 */
class AddReviewViewModel(
    @JvmField val repository: WalletRepository,
    @JvmField val commonRepository: PaymentRepository
) : BaseViewModel() {
    @JvmField
    val pendingItems = ArrayList<MediaItem>()

    @JvmField
    val mediaStates = ArrayList<UploadState>()

    @JvmField
    val uploadStatus = MutableLiveData<Any?>()

    @JvmField
    var uploadListener: CallbackDispatcher? = null

    @JvmField
    var uploadRequest: KindedCallbackAdapter? = null

    @JvmField
    val uploadCallback: UploadListener = MultiRoleDelegate(14, this)

    private val mainHandler = Handler(Looper.getMainLooper())

    /** The state of the media with this tag; a new one (waiting) when there is none yet. */
    fun findOrCreateState(tag: String?): UploadState {
        mediaStates.firstOrNull { it.tag == tag }?.let { return it }
        return UploadState(tag).also { mediaStates.add(it) }
    }

    /** Runs [action] on the main thread (the upload callbacks come from the uploader's threads). */
    fun dispatch(action: () -> Any?) {
        mainHandler.post { action() }
    }

    /** Marks [item] as waiting for its upload and tells the screen. */
    fun markUploading(item: MediaItem) {
        val state = synchronized(mediaStates) { findOrCreateState(item.tag) }
        state.status = 1
        state.progress = 0
        dispatch(UploadStatusUpdater(this, state, 1))
    }

    fun onUploadStart(item: MediaItem) = markUploading(item)

    /** Uploads picked photos (compressed first) and videos (after their covers) to the cloud. */
    fun uploadMedia(vararg media: MediaItem) {
        viewModelScope.launch {
            for (item in media) {
                if (item.isVideo()) {
                    uploadMediaItems(arrayOf(item), this@AddReviewViewModel)
                } else {
                    MediaUploader(arrayOf(item), this@AddReviewViewModel).upload()
                }
            }
        }
    }

    /** Uploads the image at [path] (a picked video's cover) under [tag]; [listener] hears how it ends. */
    suspend fun uploadMedia(tag: String, path: String, listener: UploadListener) {
        val json = JSONObject().put("uploadType", "IMAGE").put("fileSuffix", path.substringAfterLast('.'))
        val data = commonRepository.getAwsS3UploadUrl(json).data
        val url = data?.signedUploadUrl
        val method = data?.signedMethod
        if (url.isNullOrEmpty() || method.isNullOrEmpty()) {
            listener.onFailure(tag, path, "no upload url")
            return
        }
        val headers = HashMap<String, Any?>()
        data.signedHeaderList?.forEach { header -> header?.headerKey?.let { headers[it] = header.headerValues } }
        val param = UploadParam(tag, path, data.httpUrl, url, method, headers)
        param.listener = listener
        CloudUploader.upload(param)
    }

    companion object {
        /** A media id from its path: the same path always gives the same id. */
        @JvmStatic
        fun hashToLong(path: String): Long = path.hashCode().toLong()
    }
}
