package app.group2

import app.group.PostListResultHandler
import app.remote.getGroupPostList
import com.garlavio.group.viewmodels.GroupPostViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Loads a group's posts, stores them in the view model, passes them to the callback
 * and clears the refreshing flag.
 */
suspend fun loadGroupPosts(
    viewModel: GroupPostViewModel,
    params: JSONObject,
    onResult: PostListResultHandler
) {
    // The request runs on the IO dispatcher; the later steps resume on the caller's dispatcher.
    val result = withContext(Dispatchers.IO) {
        viewModel.repository.getGroupPostList(params)
    };
    // The view model is updated before the callback receives the result.
    viewModel.updatePosts(result);
    onResult(result);
    viewModel.isRefreshing = false;
}

/** The block GroupPostFragment.loadPosts launches. */
class GroupPostLoader(
    private val viewModel: GroupPostViewModel,
    private val params: JSONObject,
    private val onResult: PostListResultHandler,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadGroupPosts(viewModel, params, onResult)
}
