/*
 * Fetches one challenge's detail and stores the result in the view model's resultLiveData. Because
 * the class is a suspending function of CoroutineScope, an instance can be passed directly to a
 * coroutine builder, and the scope argument is not used.
 */
package challenge.coroutines

import com.garlavio.challenge.viewmodels.ChallengeViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import app.remote.ChallengeDetailRequest

class ChallengeDataLoader(
    private val viewModel: ChallengeViewModel,
    private val challengeId: String
) : suspend (CoroutineScope) -> Unit {
    /** The form ChallengeViewModel.loadChallenge launches. */
    constructor(viewModel: ChallengeViewModel, challengeId: String, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel, challengeId)

    override suspend fun invoke(scope: CoroutineScope) {
        val json = JSONObject().apply { put("challengeId", challengeId) }
        // The assignment happens only after withContext resumes, in the caller's context rather
        // than on an IO thread.
        viewModel.resultLiveData.value = withContext(
            Dispatchers.IO) {
            ChallengeDetailRequest(viewModel.repository, json)()
        }
    }
}
