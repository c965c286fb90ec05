/*
 * Flips the like state of one comment on the server. The IO-dispatcher call sends the opposite of
 * the comment's current isCommentLike and passes the response to onResult.
 */
package app.post.comment

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.handlers.ResultHandlerLambda
import app.remote.likeComment
import com.garlavio.data.Comment
import com.garlavio.post.viewmodel.PostViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ToggleCommentLikeJob(
    private val onResult: ResultHandlerLambda,
    private val viewModel: PostViewModel,
    private val comment: Comment
) : suspend (CoroutineScope) -> Unit {
    constructor(onResult: ResultHandlerLambda, viewModel: PostViewModel, comment: Comment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(onResult, viewModel, comment)

    override suspend fun invoke(scope: CoroutineScope) {
        // A null isCommentLike counts as not liked, so the request asks to like; commentId must be
        // non-null or the !! throws before any request is sent.
        onResult(withContext(Dispatchers.IO) { likeComment(viewModel.commentRepository, comment.commentId!!, !(comment.isCommentLike ?: false)) })
    }

}
