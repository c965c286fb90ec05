/*
 * Fetches challenge posts on the IO dispatcher using caller-supplied request parameters. It then
 * updates the view model's post list, notifies the handler and clears the view model's loading
 * flag, in that order.
 */
package challenge.coroutines

import com.garlavio.challenge.viewmodels.ChallengeViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import challenge.postlist.PostListResultHandler
import app.remote.ChallengePostListCall

class ChallengePostListLoader(
    private val viewModel: ChallengeViewModel,
    private val params: JSONObject,
    private val onResult: PostListResultHandler
) : suspend (CoroutineScope) -> Unit {
    /** The form ChallengePostListFragment.loadPosts launches. */
    constructor(viewModel: ChallengeViewModel, params: JSONObject, onResult: PostListResultHandler, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel, params, onResult)

    override suspend fun invoke(scope: CoroutineScope) {
        val result = withContext(
            Dispatchers.IO) {
            ChallengePostListCall(viewModel.repository, params).execute()
        }

        viewModel.updatePostList(result)

        onResult(result)

        // Cleared only after both updatePostList and onResult return, so an exception from either
        // leaves loading unchanged.
        viewModel.loading = false
    }
}
