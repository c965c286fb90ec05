/*
 * Loads one page of watch history. isLoading is set while the request runs, and the view model
 * adds its own paging parameters. Each item's blank instrument name and lesson type are filled in
 * before the view model handles the result and sets historyResult. RefreshCourseVideos wraps this
 * as a suspend block that ignores the scope it receives.
 */
package study.course.load

import android.text.TextUtils
import app.remote.getCourseHistory
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.garlavio.study.viewmodels.CourseViewModel
import org.json.JSONObject

suspend fun refreshCourseVideos(viewModel: CourseViewModel, loading: Boolean) {
    viewModel.isLoading = true
    val param = JSONObject()
    viewModel.appendParams(param, loading)
    val result = viewModel.courseRepository.getCourseHistory(param)
    if (result.isSucceed) {
        result.data?.list?.forEach { item ->
            if (TextUtils.isEmpty(item.instrumentName)) {
                item.instrumentName = result.data?.instrumentName
            }
            if (TextUtils.isEmpty(item.lessonType)) {
                item.lessonType = result.data?.lessonType
            }
            if (TextUtils.isEmpty(item.lessonType)) {
                // Unlike the lesson loader, this last fallback reads the item's own
                // courseLessonType rather than the result's.
                item.lessonType = item.courseLessonType
            }
        }
    }
    // handleResult runs before historyResult is set, and isLoading is cleared only after both.
    viewModel.handleResult(result)
    viewModel.historyResult.value = result
    viewModel.isLoading = false
}

/**
 * The block CourseViewModel.loadHistory launches: one page of the watch history.
 */
class RefreshCourseVideos(
    private val viewModel: CourseViewModel,
    private val loading: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = refreshCourseVideos(viewModel, loading)
}
