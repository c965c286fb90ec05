/*
 * Runs a LikePostCall for the post, using the given flag and a fixed "DEFAULT" argument, in the
 * supplied scope, and hands its result to the ResultHandler.
 */
package app.post.comment

import kotlin.coroutines.Continuation
import app.remote.LikePostCall
import kotlinx.coroutines.CoroutineScope
import app.click.ResultHandler
import com.garlavio.post.viewmodel.PostViewModel

internal class PostStatusRequest(
    private val viewModel: PostViewModel,
    private val postId: String,
    private val flag: Boolean,
    private val callback: ResultHandler,
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: PostViewModel, postId: String, flag: Boolean, callback: ResultHandler, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(viewModel, postId, flag, callback)

    override suspend fun invoke(scope: CoroutineScope) {
        // Unlike the neighbouring requests, this one does not switch to Dispatchers.IO, so the
        // call runs in the caller's context.
        callback(LikePostCall(postId, flag, "DEFAULT", viewModel.repository).invoke(scope))
    }

}
