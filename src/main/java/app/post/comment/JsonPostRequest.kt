/*
 * Runs SharePostCall with the caller-supplied JSON against the post repository on the IO
 * dispatcher. Whatever it returns goes to the PostActivityCallback, back on the launching
 * coroutine's context.
 */
package app.post.comment

import kotlinx.coroutines.CoroutineScope
import app.post.PostActivityCallback
import app.remote.SharePostCall
import com.garlavio.post.viewmodel.PostViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class JsonPostRequest(
    private val callback: PostActivityCallback,
    private val viewModel: PostViewModel,
    private val requestJson: JSONObject,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        callback(
            withContext(Dispatchers.IO) {
                SharePostCall(viewModel.repository, requestJson)
            }
        )
    }

}
