package app.remote

import com.garlavio.data.VoteCommentsResult
import org.json.JSONObject

// One page of a product's vote comments; a failed request is logged and answers with an empty
// result.
suspend fun VoteCommentListCall(repository: QuizRepository, params: JSONObject): VoteCommentsResult {
    return try {
        repository.service.voteCommentList(params)
    } catch (e: Throwable) {
        Analytics.reportError(e, "boltbolt...voteCommentList error")
        VoteCommentsResult()
    }
}
