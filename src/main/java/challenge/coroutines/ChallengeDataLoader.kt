package challenge.coroutines

import com.garlavio.challenge.viewmodels.ChallengeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import app.remote.ChallengeDetailRequest

class ChallengeDataLoader(
    private val viewModel: ChallengeViewModel,
    private val challengeId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val json = JSONObject().apply { put("challengeId", challengeId) }
        // The request runs on IO, and the assignment happens afterwards on the launching
        // dispatcher. The whole result is stored, not just its data.
        viewModel.challengeDetail.value = withContext(
            Dispatchers.IO,
            ChallengeDetailRequest(viewModel.challengeRepository, json)
        )
    }
}
