package app.remote

import com.garlavio.data.BaseResult
import org.json.JSONObject

// Likes a vote comment; a failed request answers with an ExceptionBaseResult.
suspend fun VoteCommentLikeCall(repository: QuizRepository, params: JSONObject): BaseResult {
    return try {
        repository.service.voteCommentLike(params)
    } catch (e: Throwable) {
        reportError(e, "boltbolt...voteCommentLike error")
    }
}
