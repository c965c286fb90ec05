package app.remote

import com.garlavio.data.BaseResult
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/** Reports a post (postId and reportReason in [params]); the server answers with a BaseResult. */
class ReportPostCall(
    private val repository: OrderRepository,
    private val params: JSONObject
) : suspend (CoroutineScope) -> BaseResult {
    override suspend fun invoke(scope: CoroutineScope): BaseResult = repository.service.reportPost(params) as BaseResult
}
