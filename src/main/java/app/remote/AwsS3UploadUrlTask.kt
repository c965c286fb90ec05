package app.remote

import com.garlavio.data.GetAwsS3UploadUrlResult
import org.json.JSONObject
import logging.Bolt

class AwsS3UploadUrlTask(
    private val repository: PaymentRepository,
    private val json: JSONObject
) {
    /**
     * Any Throwable is logged and replaced by a default GetAwsS3UploadUrlResult, so nothing
     * propagates.
     */
    suspend fun execute(): GetAwsS3UploadUrlResult = try {
        repository.service.getAwsS3UploadUrl(json)
    } catch (e: Throwable) {
        Bolt.e(e, "boltbolt...getAwsS3UploadUrl error")
        GetAwsS3UploadUrlResult()
    }
}
