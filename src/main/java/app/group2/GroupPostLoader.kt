package app.group2

import app.group.PostListResultHandler
import app.remote.GroupPostListRequest
import com.garlavio.group.viewmodels.GroupPostViewModel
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
        GroupPostListRequest(viewModel.repository, params)
    };
    // The view model is updated before the callback receives the result.
    viewModel.updatePosts(result);
    onResult(result);
    viewModel.isRefreshing = false;
}
