package tasks

import app.remote.answerAndNextQuestion
import com.garlavio.data.QuestionResult
import com.garlavio.guide.viewmodels.GuideViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * One step of the learning guide as a coroutine block: sends the answer ids (none for the first
 * question) and gets the next question. A question that arrives is kept as page [index] of the
 * view model and posted to the pages as (index, question); [callback] then gets the whole result.
 */
class GuideDataTask(
    private val viewModel: GuideViewModel,
    private val answerIds: String?,
    private val index: Int,
    private val callback: (QuestionResult) -> Any?,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = withContext(Dispatchers.IO) {
            answerAndNextQuestion(viewModel.userRepository, answerIds ?: "")
        }
        val question = result.data
        if (result.isSucceed && question != null) {
            viewModel.pageCache[index] = question
            viewModel.errorMessage.value = Pair(index, question)
        }
        callback(result)
    }
}
