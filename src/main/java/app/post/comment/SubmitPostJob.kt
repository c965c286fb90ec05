package app.post.comment

import app.post.ChallengeListCallback
import app.remote.ChallengeListRequest
import com.garlavio.post.viewmodel.EditPostViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class SubmitPostJob(
    private val onResult: ChallengeListCallback,
    private val viewModel: EditPostViewModel,
) {

    suspend operator fun invoke() {
        val detailJson = JSONObject()
        // Sends an empty JSON body on the IO dispatcher; onResult then runs back on the caller's
        // dispatcher.
        val result = withContext(Dispatchers.IO, ChallengeListRequest(viewModel.challengeRepository, detailJson))
        onResult(result)
    }
}
