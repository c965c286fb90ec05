/*
 * Sends the JSON params to the quiz repository's deleteVoteComment; if that throws, the catch
 * branch's value comes entirely from reportError, which must fit BaseResult.
 */
package app.remote

import com.garlavio.data.BaseResult
import org.json.JSONObject

class DeleteVoteCommentCall(
    private val repository: QuizRepository,
    private val params:JSONObject
) {
    suspend operator fun invoke(): BaseResult{
        return try {

            repository.service.deleteVoteComment(params)
        }catch (e:Throwable){
            reportError(e, "boltbolt...deleteVoteComment error")
        }
    }
}
