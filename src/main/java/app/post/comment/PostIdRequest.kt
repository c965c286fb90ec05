package app.post.comment

import app.dispatch2.DataSourceChecks
import app.handlers.ResultHandlerLambda
import app.remote.DeletePostCall
import com.garlavio.post.viewmodel.PostViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PostIdRequest(
    private val postId: String,
    private val callback: ResultHandlerLambda,
    private val viewModel: PostViewModel,
) {

    suspend operator fun invoke(input: Any?) {
        val params = DataSourceChecks.toJsonParams(input)
        // Put after the input is converted, so it replaces any postId key the input already
        // carried.
        params.put("postId", postId)
        callback(
            withContext(
                Dispatchers.IO,
                DeletePostCall(viewModel.repository, params)
            )
        )
    }

}
