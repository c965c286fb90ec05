package app.post.comment

import app.click.ResultHandler
import com.garlavio.post.viewmodel.PostViewModel

internal class PostStatusRequest(
    private val viewModel: PostViewModel,
    private val postId: String,
    private val flag: Boolean,
    private val callback: ResultHandler,
) {

    suspend operator fun invoke() {
        // There is no switch to the IO dispatcher here, so this runs on the caller's context.
        callback(viewModel.repository.fetchOrder(postId, flag, "DEFAULT"))
    }

}
