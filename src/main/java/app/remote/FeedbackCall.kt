/*
 * Posts the params through the user repository's feedback service call; when it throws, the error
 * and a message go to reportError, whose value becomes the result.
 */
package app.remote

import com.garlavio.data.BaseResult
import org.json.JSONObject

class FeedbackCall(
    private val repository: UserRepository,
    private val params:JSONObject
) {
    suspend operator fun invoke(): BaseResult{
        return try {
            repository.service.feedback(params)
        }catch (e:Throwable){
            reportError(e, "boltbolt...jsonObject: JSONObject error")
        }
    }
}
