/*
 * Requests a post list through the quiz repository's getMyPost with the given params; on any
 * Throwable it calls logError and falls back to a default PostListResult.
 */
package app.remote

import app.logging.logError

import com.garlavio.data.PostListResult
import org.json.JSONObject

class MyPostCall(
    private val repository: QuizRepository,
    private val params:JSONObject
) {
    suspend operator fun invoke(): PostListResult{
        return try {
            repository.service.getMyPost(params)
        }catch (e:Throwable){
            logError(e,"boltbolt...getMyPost error")
            PostListResult()
        }
    }
}
