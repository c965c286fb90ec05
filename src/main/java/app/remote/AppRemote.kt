package app.remote

import com.garlavio.data.GetAwsS3UploadUrlResult
import org.json.JSONObject

/** The repositories of the post editor and the cover page under the names those view models give them. */
typealias AppRemote = PaymentRepository
typealias ChallengeRepository = ExamRepository
typealias TopicRepository = FeedRepository

/** A signed upload URL for the file type in [json] (uploadType, fileSuffix). */
suspend fun PaymentRepository.getAwsS3UploadToken(json: JSONObject): GetAwsS3UploadUrlResult = getAwsS3UploadUrl(json)
