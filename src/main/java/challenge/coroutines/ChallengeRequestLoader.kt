/*
 * Submits a request through the view model's postRepository for one challenge and passes the
 * outcome to the callback. Unlike the other challenge loaders, it makes no dispatcher switch of
 * its own.
 */
package challenge.coroutines

import com.garlavio.challenge.viewmodels.ChallengeViewModel
import app.handlers.ResultHandlerLambda
import app.remote.submit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ChallengeRequestLoader(
    private val viewModel: ChallengeViewModel,
    private val challengeId: String?,
    private val forceRefresh: Boolean,
    private val callback: ResultHandlerLambda
) : suspend (CoroutineScope) -> Unit {
    /** The form the challenge feed's like launches. */
    constructor(viewModel: ChallengeViewModel, challengeId: String?, forceRefresh: Boolean, callback: ResultHandlerLambda, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel, challengeId, forceRefresh, callback)

    override suspend fun invoke(scope: CoroutineScope) {
        // A null challengeId throws NullPointerException here, before submit runs, so the callback
        // is never called.
        val result = viewModel.postRepository.submit(challengeId!!, forceRefresh, "DEFAULT")
        callback(result)
    }
}
