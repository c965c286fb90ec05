/*
 * Prepares an avatar upload. It asks the common repository for a signed upload target, and if the
 * response lacks data, a signed URL or a signed method, it calls onFailure and stops. Otherwise it
 * records the public httpUrl on the model, gathers the signed headers and a 36-character object
 * key, and starts the upload through CloudUploader with the model's callback adapter.
 */
package app.profile

import android.text.TextUtils
import app.remote.getAwsS3UploadUrl
import app.settings.Dispatcher
import app.user.ui.AccountInfoStoreProvider
import cloud.zalneren.CloudUploader
import cloud.zalneren.UploadParam
import com.garlavio.user.viewmodels.ProfileViewModel
import java.util.UUID
import org.json.JSONObject

class UploadUrlRequest(
    private val filePath: String?,
    private val model: ProfileViewModel,
    private val onFailure: AccountInfoStoreProvider
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** For launching from Java; completion is unused. */
    constructor(filePath: String?, model: ProfileViewModel, onFailure: AccountInfoStoreProvider, completion: kotlin.coroutines.Continuation<*>?) : this(filePath, model, onFailure)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = upload()

    suspend fun upload() {
        val json = JSONObject()
        json.put("uploadType", "IMAGE")
        // The suffix is the text after the last dot; "/a/photo.jpg" gives "jpg", while "photo." or
        // a path with no dot gives null.
        val fileSuffix =
            if (filePath != null) {
                val idx = filePath.lastIndexOf(".")
                if (idx != -1 && idx != filePath.length - 1) {
                    filePath.substring(idx + 1)
                } else {
                    null
                }
            } else {
                null
            }
        // With org.json, a null suffix removes the key, so the body then holds only uploadType.
        json.put("fileSuffix", fileSuffix)
        val result = model.commonRepository.getAwsS3UploadUrl(json)
        val data = result.data
        // Each of the three checks returns early, before avatarUrl or any listener is touched.
        if (data == null) {
            onFailure.invoke()
            return
        }
        if (TextUtils.isEmpty(data.signedUploadUrl)) {
            onFailure.invoke()
            return
        }
        if (TextUtils.isEmpty(data.signedMethod)) {
            onFailure.invoke()
            return
        }
        // avatarUrl is set before the upload is started, not when it completes.
        model.avatarUrl = data.httpUrl
        val headers = HashMap<String, Any?>()
        // Null entries and entries without a key are skipped, and for a repeated key the later
        // entry wins.
        data.signedHeaderList?.forEach {
            if (it != null && it.headerKey != null) {
                headers[it.headerKey!!] = it.headerValues
            }
        }
        // The object key is cut or padded with 'A' to exactly 36 characters.
        var uploadKey = UUID.randomUUID().toString()
        when {
            uploadKey.length > 36 -> uploadKey = uploadKey.substring(0, 36)
            uploadKey.length < 36 -> {
                val sb = StringBuilder(uploadKey)
                repeat(36 - uploadKey.length) { sb.append("A") }
                uploadKey = sb.toString()
            }
        }
        // The !! operators below cannot throw here, because the isEmpty checks above returned
        // early on null.
        val uploadParam = UploadParam(
            uploadKey,
            filePath,
            data.httpUrl,
            data.signedUploadUrl!!,
            data.signedMethod!!,
            headers
        )
        // This listener is assigned on CloudUploader itself rather than on the parameter, and both
        // listeners are in place before upload is called.
        CloudUploader.listener = Dispatcher(6)
        uploadParam.listener = model.callbackAdapter
        CloudUploader.upload(uploadParam)
    }
}
