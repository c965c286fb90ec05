package app.group2

import app.remote.submit
import app.topic.MultiActionHandler
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.garlavio.group.viewmodels.GroupPostViewModel

/**
 * Submits a group post and passes the server result to the callback.
 */
suspend fun submitGroupPost(
    viewModel: GroupPostViewModel,
    text: String?,
    flag: Boolean,
    tag: String,
    onResult: MultiActionHandler
) {
    // A null text throws NullPointerException here, before anything is submitted.
    val result = viewModel.postRepository.submit(text!!, flag, tag);
    onResult(result);
}

/** The block GroupPostFragment.toggleLike launches: like (flag true, with its type tag) or unlike. */
class GroupPostSubmitter(
    private val viewModel: GroupPostViewModel,
    private val postId: String?,
    private val flag: Boolean,
    private val tag: String,
    private val onResult: MultiActionHandler,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = submitGroupPost(viewModel, postId, flag, tag, onResult)
}
