package app.post.comment

import app.handlers.ResultHandlerLambda
import app.remote.LikeCommentCall
import com.garlavio.data.Comment
import com.garlavio.post.viewmodel.PostViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ToggleCommentLikeJob(
    private val onResult: ResultHandlerLambda,
    private val viewModel: PostViewModel,
    private val comment: Comment
) {

    suspend operator fun invoke() {
        // Requests the opposite of the current like state, with null counting as not liked. A null
        // commentId throws before any request.
        onResult(withContext(Dispatchers.IO, LikeCommentCall(comment.commentId!!, !(comment.isCommentLike ?: false), viewModel.commentRepository)))
    }

}
