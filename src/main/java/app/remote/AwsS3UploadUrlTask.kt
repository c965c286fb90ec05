/*
 * Fetches a signed upload URL from the payment service. Any thrown error is logged and turned into
 * a default-constructed result, so callers get a result and never an exception. The extension
 * moves the call onto the IO dispatcher and passes its own scope to the task, which ignores that
 * scope.
 */
package app.remote

import com.garlavio.data.GetAwsS3UploadUrlResult
import org.json.JSONObject
import app.logging.logError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AwsS3UploadUrlTask(
    private val repository: PaymentRepository,
    private val json: JSONObject
) : suspend (CoroutineScope) -> GetAwsS3UploadUrlResult {
    override suspend fun invoke(scope: CoroutineScope): GetAwsS3UploadUrlResult = try {
        repository.service.getAwsS3UploadUrl(json)
    } catch (e: Throwable) {
        logError(e, "boltbolt...getAwsS3UploadUrl error")
        GetAwsS3UploadUrlResult()
    }
}

/** A signed upload URL for one file (its uploadType and fileSuffix in [json]). */
suspend fun PaymentRepository.getAwsS3UploadUrl(json: JSONObject): GetAwsS3UploadUrlResult =
    withContext(Dispatchers.IO) { AwsS3UploadUrlTask(this@getAwsS3UploadUrl, json).invoke(this) }

suspend fun PaymentRepository.submitPayment(json: JSONObject): GetAwsS3UploadUrlResult = getAwsS3UploadUrl(json)
