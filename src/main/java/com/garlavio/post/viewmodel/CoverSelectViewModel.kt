/*
 * Prepares a chosen cover image and starts its upload. scaleBitmap caps a bitmap's width at 1080
 * pixels, releaseRetriever frees a MediaMetadataRetriever, and the companion functions forward to
 * both with the view model passed first. uploadImage suspends while commonRepository returns a
 * signed upload target, copies the signed headers into a map, and hands an UploadParam to
 * CloudUploader, or tells the listener of failure when no usable target came back.
 */
package com.garlavio.post.viewmodel

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Build
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import app.binding.CoverUploadListener
import app.logging.CodecAdapterFactory
import app.remote.AppRemote
import app.remote.getAwsS3UploadToken
import cloud.zalneren.CloudUploader
import cloud.zalneren.UploadParam
import org.json.JSONObject
import java.util.HashMap
import java.util.UUID

class CoverSelectViewModel(val commonRepository: AppRemote) : BaseViewModel() {

    val coverLiveData = MutableLiveData<Any>()

    /**
     * Null comes back as null, and a bitmap at most 1080 wide is returned as the same instance. A
     * wider one is replaced by a filtered copy 1080 wide, with its height divided by the same
     * factor and truncated: 2160x3840 gives a factor of 2.0 and a 1080x1920 result.
     */
    fun scaleBitmap(bitmap: Bitmap?): Bitmap? {
        if (bitmap == null) return bitmap

        var outputBitmap = bitmap
        if (outputBitmap.width > 1080) {
            val scaleFactor = outputBitmap.width / 1080f
            outputBitmap = Bitmap.createScaledBitmap(outputBitmap, 1080, (outputBitmap.height / scaleFactor).toInt(), true)
        }

        return outputBitmap
    }

    companion object {
        /** The frame captures' calls, with the view model first. */
        @JvmStatic
        fun scaleBitmap(viewModel: CoverSelectViewModel, bitmap: Bitmap?): Bitmap? = viewModel.scaleBitmap(bitmap)

        @JvmStatic
        fun releaseRetriever(viewModel: CoverSelectViewModel, mediaRetriever: MediaMetadataRetriever) = viewModel.releaseRetriever(mediaRetriever)
    }

    fun releaseRetriever(mediaRetriever: MediaMetadataRetriever) {
        try {
            // The retriever is released on every platform version. If release throws, it is retried once
            // and a second failure is ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                mediaRetriever.release()
            } else {
                mediaRetriever.release()
            }
        } catch (e: Exception) {
            try {
                mediaRetriever.release()
            } catch (e: Exception) {

            }
        }
    }

    suspend fun uploadImage(filePath: String?, uploadListener: CoverUploadListener) {
        val body = JSONObject()
        body.put("uploadType", "IMAGE")
        // fileSuffix is the text after the last dot, so "/sdcard/cover.jpg" gives "jpg"; no dot, a
        // trailing dot or a null path leaves it null, and org.json's put with a null value drops
        // the key.
        var fileSuffix: String? = null
        if (filePath != null) {
            val dotIndex = filePath.lastIndexOf(".")
            if (dotIndex != -1 && dotIndex != filePath.length - 1) {
                fileSuffix = filePath.substring(dotIndex + 1)
            }
        }
        body.put("fileSuffix", fileSuffix)

        val response = commonRepository.getAwsS3UploadToken(body)
        val data = response.data
        // If there is no data, URL or method, nothing is uploaded and the listener hears of the
        // failure. This check makes the later !! safe.
        if (data != null && !TextUtils.isEmpty(data.signedUploadUrl) && !TextUtils.isEmpty(data.signedMethod)) {
            // Null header entries and entries with a null key are skipped; when two entries share
            // a key, the later entry's values replace the earlier ones.
            val requestHeader = HashMap<Any?, Any?>()
            val headers = data.signedHeaderList
            if (headers != null) {
                for (header in headers) {
                    if (header != null) {
                        val headerKey = header.headerKey
                        if (headerKey != null) {
                            requestHeader[headerKey] = header.headerValues
                        }
                    }
                }
            }

            // Task ids are trimmed or padded to exactly 36 characters
            var taskId = UUID.randomUUID().toString()
            if (taskId.length > 36) {
                taskId = taskId.substring(0, 36)
            } else if (taskId.length < 36) {
                val strb = StringBuilder(taskId)
                for (i in 0 until 36 - taskId.length) {
                    strb.append("A")
                }
                taskId = strb.toString()
            }

            val uploadParam = UploadParam(taskId, filePath, data.httpUrl, data.signedUploadUrl!!, data.signedMethod!!, requestHeader)
            // CloudUploader.listener is one shared field, so each call replaces it, and it is set
            // before upload starts; this file's own listener travels on uploadParam.
            CloudUploader.listener = CodecAdapterFactory(12)
            uploadParam.listener = uploadListener
            CloudUploader.upload(uploadParam)
        } else {
            // Both the first argument and a null path are passed as empty strings.
            uploadListener.onFailure("", filePath ?: "", "no upload url")
        }
    }
}
