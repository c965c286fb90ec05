package app.remote

import com.garlavio.data.BaseResult
import org.json.JSONObject

// Changes the text of the user's own vote comment; a failed request answers with an ExceptionBaseResult.
suspend fun VoteCommentEditCall(repository: QuizRepository, params: JSONObject): BaseResult {
    return try {
        repository.service.voteCommentEdit(params)
    } catch (e: Throwable) {
        reportError(e, "boltbolt...voteCommentEdit error")
    }
}
