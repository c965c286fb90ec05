/*
 * Loads a challenge's rules on the IO dispatcher and passes the result to a callback instead of to
 * the view model, which only supplies the repository. It is a suspending function of
 * CoroutineScope, so it can be launched directly.
 */
package challenge.coroutines

import com.garlavio.challenge.viewmodels.ChallengeIntroViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import challenge.postlist.ChallengeRuleCallback
import app.remote.ChallengeRuleCall

class ChallengeIntroLoader(
    private val onResult: ChallengeRuleCallback,
    private val viewModel: ChallengeIntroViewModel,
    private val challengeId: String
) : suspend (CoroutineScope) -> Unit {
    /** The form ChallengeIntroActivity launches. */
    constructor(onResult: ChallengeRuleCallback, viewModel: ChallengeIntroViewModel, challengeId: String, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(onResult, viewModel, challengeId)


    override suspend fun invoke(scope: CoroutineScope) {
        val json = JSONObject().apply { put("challengeId", challengeId) }
        val result = withContext(
            Dispatchers.IO) {
            ChallengeRuleCall(viewModel.repository, json).execute()
        }
        // Runs in the launching context after the IO block returns; if execute throws, the
        // callback is never called.
        onResult(result)
    }
}
