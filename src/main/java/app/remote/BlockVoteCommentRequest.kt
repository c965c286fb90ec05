package app.remote

import org.json.JSONObject

// Blocks a vote comment
suspend fun ApiRepository.blockVoteComment(params: JSONObject): Any? {
    return try {
        service.blockVoteComment(params)
    } catch (throwable: Throwable) {
        // On failure, the value returned by report is this function's result.
        throwable.report("devlog...blockVoteComment error")
    }
}
