/*
 * Submits answer ids and gets the next question; a thrown error yields a default QuestionResult.
 */
package app.remote

import android.text.TextUtils
import com.garlavio.data.QuestionResult
import org.json.JSONObject

suspend fun answerAndNextQuestion(repo: UserRepository,answerIds:String): QuestionResult {
    try {
        val params = JSONObject()
        // Empty ids omit the key, sending an empty object.
        if (!TextUtils.isEmpty(answerIds)) {
            params.put("answerIds", answerIds)
        }
        val result = repo.service.answerAndNextQuestion(params)
        return result
    }catch (e : Throwable) {
        Analytics.reportError(e,"tracetrace...answerAndNextQuestion error")
        return QuestionResult()
    }
}
