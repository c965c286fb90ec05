package app.remote

import com.garlavio.data.PostListResult
import org.json.JSONObject

// Fetches the post list of a group; failures give an empty result
suspend fun TeacherRepository.getGroupPostList(params: JSONObject): PostListResult {
    return try {
        service.getGroupPostList(params)
    } catch (throwable: Throwable) {
        // No log is written on this path; the caller only sees the default result.
        PostListResult()
    }
}
