/*
 * Sends a block-post request built from params on the IO dispatcher and hands whatever
 * blockPostCall returns to onResult, which runs on the context that invoked the job.
 */
package app.post.comment

import kotlinx.coroutines.CoroutineScope
import app.post.PostActivityCallback
import app.remote.blockPostCall
import com.garlavio.post.viewmodel.PostViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class PostRequestJob(
    private val onResult: PostActivityCallback,
    private val viewModel: PostViewModel,
    private val params: JSONObject
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        onResult(withContext(Dispatchers.IO) { blockPostCall(viewModel.repository, params) })
    }

}
