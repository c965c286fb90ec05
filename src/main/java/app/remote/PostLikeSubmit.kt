package app.remote

import com.garlavio.data.BaseResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Likes (like true, with its likeType) or unlikes a post on the IO dispatcher, as fetchOrder does
 * for the Java callers: the topic and group feeds' like buttons.
 */
suspend fun OrderRepository.submit(postId: String, like: Boolean, likeType: String?): BaseResult =
    withContext(Dispatchers.IO) { LikePostCall(postId, like, likeType, this@submit).invoke(this) }
