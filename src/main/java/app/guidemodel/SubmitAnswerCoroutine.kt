package app.guidemodel

import com.garlavio.data.QuestionResult
import com.garlavio.guide.viewmodels.GuideViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import tasks.GuideDataTask

/**
 * The guide's next button as a coroutine block: answers the question of page [page] with the
 * chosen [answerIds] and keeps the question that follows as the next page.
 */
class SubmitAnswerCoroutine(
    private val viewModel: GuideViewModel,
    private val answerIds: String?,
    private val page: Int,
    private val callback: (QuestionResult) -> Any?,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        GuideDataTask(viewModel, answerIds, page + 1, callback, null).invoke(scope)
    }
}
