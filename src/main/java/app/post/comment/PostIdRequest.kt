/*
 * Deletes a post by id. A JSON body holding only postId goes to deletePostCall on the IO
 * dispatcher, and the result is passed to the ResultHandlerLambda once execution is back on the
 * caller's context.
 */
package app.post.comment

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import app.handlers.ResultHandlerLambda
import app.remote.deletePostCall
import com.garlavio.post.viewmodel.PostViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PostIdRequest(
    private val postId: String,
    private val callback: ResultHandlerLambda,
    private val viewModel: PostViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The Continuation argument is accepted and ignored; it only adds another way to construct
     * this request.
     */
    constructor(postId: String, callback: ResultHandlerLambda, viewModel: PostViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(postId, callback, viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        val params = JSONObject()
        params.put("postId", postId)
        callback(
            withContext(Dispatchers.IO) {
                deletePostCall(viewModel.repository, params)
            }
        )
    }

}
