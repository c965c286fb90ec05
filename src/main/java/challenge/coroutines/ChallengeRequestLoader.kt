package challenge.coroutines

import com.garlavio.challenge.viewmodels.ChallengeViewModel
import app.handlers.ResultHandlerLambda
import kotlinx.coroutines.CoroutineScope

class ChallengeRequestLoader(
    private val viewModel: ChallengeViewModel,
    private val challengeId: String?,
    private val forceRefresh: Boolean,
    private val callback: ResultHandlerLambda
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // challengeId must be non-null here; a null id throws NullPointerException before any
        // request is made.
        val result = viewModel.postRepository.submitChallenge(challengeId!!, forceRefresh, "DEFAULT")
        callback(result)
    }
}
