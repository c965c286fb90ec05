/*
 * Requests the challenge list with an empty JSON body and gives the result to onResult on the
 * context that invoked the job.
 */
package app.post.comment

import app.post.ChallengeListCallback
import app.remote.ChallengeListRequest
import com.garlavio.post.viewmodel.EditPostViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class SubmitPostJob(
    private val onResult: ChallengeListCallback,
    private val viewModel: EditPostViewModel,
) : suspend (CoroutineScope) -> Unit {
    constructor(onResult: ChallengeListCallback, viewModel: EditPostViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(onResult, viewModel)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val detailJson = JSONObject()
        // ChallengeListRequest is the suspending block of withContext, so the request runs on the
        // IO dispatcher and its return value becomes result once the context switches back.
        val result = withContext(Dispatchers.IO, ChallengeListRequest(viewModel.challengeRepository, detailJson))
        onResult(result)
    }
}
