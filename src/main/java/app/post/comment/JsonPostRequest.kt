package app.post.comment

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
) {

    /**
     * requestJson is sent as given with nothing added, so the caller supplies every parameter.
     */
    suspend operator fun invoke() {
        callback(
            withContext(
                Dispatchers.IO, SharePostCall(viewModel.repository, requestJson)
            )
        )
    }

}
