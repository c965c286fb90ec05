package app.remote

import com.garlavio.data.GetAwsS3UploadUrlResult
import org.json.JSONObject
import app.logging.logError
import kotlinx.coroutines.CoroutineScope

class AwsS3UploadUrlTask(
    private val repository: PaymentRepository,
    private val json: JSONObject
) : suspend (CoroutineScope) -> GetAwsS3UploadUrlResult {
    /**
     * Any Throwable is logged and replaced by a default GetAwsS3UploadUrlResult, so nothing
     * propagates.
     */
    override suspend fun invoke(scope: CoroutineScope): GetAwsS3UploadUrlResult = try {
        repository.service.getAwsS3UploadUrl(json)
    } catch (e: Throwable) {
        logError(e, "boltbolt...getAwsS3UploadUrl error")
        GetAwsS3UploadUrlResult()
    }
}
