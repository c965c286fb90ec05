package service

import app.remote.LikePostCall
import com.garlavio.post.PostService
import kotlinx.coroutines.CoroutineScope

/**
 * PostService's job: likes (isLike) or unlikes the post on the server. Nobody waits for the
 * answer; the list that asked has already shown the new state.
 */
class PostLikeTask(
    private val service: PostService,
    private val postId: String?,
    private val isLike: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LikePostCall(postId ?: return, isLike, "", service.postRepository).invoke(scope)
    }
}
