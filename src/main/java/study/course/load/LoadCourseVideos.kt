/*
 * Fetches a course's lessons and fills each lesson's blank instrument name and lesson type from
 * the result's course-level fields. It then sets videosResult and passes the result to the
 * handler. LoadCourseVideos wraps that call as a suspend block that takes a CoroutineScope and
 * ignores both the scope and its completion argument.
 */
package study.course.load

import android.text.TextUtils
import app.click.ResultHandler
import app.remote.getCourseVideos
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.garlavio.study.viewmodels.CourseViewModel
import org.json.JSONObject

suspend fun loadCourseVideos(
    courseId: String?,
    viewModel: CourseViewModel,
    onResult: ResultHandler,
) {
    val param = JSONObject()
    // courseId is sent only when it is non-empty; otherwise the request goes out with empty
    // parameters.
    if (!TextUtils.isEmpty(courseId)) {
        param.put("courseId", courseId)
    }
    val result = viewModel.courseRepository.getCourseVideos(param)
    if (result.isSucceed) {
        result.data?.list?.forEach { item ->
            if (TextUtils.isEmpty(item.instrumentName)) {
                item.instrumentName = result.data?.instrumentName
            }
            if (TextUtils.isEmpty(item.lessonType)) {
                item.lessonType = result.data?.lessonType
            }
            // When the course-level lessonType is also empty, courseLessonType is the fallback.
            if (TextUtils.isEmpty(item.lessonType)) {
                item.lessonType = result.data?.courseLessonType
            }
        }
    }
    // A failed result is set and handed on as well, just without the filled-in fields.
    viewModel.videosResult.value = result
    onResult(result)
}

/**
 * The block the course page launches: the course's lessons, handed to [onResult].
 */
class LoadCourseVideos(
    private val courseId: String?,
    private val viewModel: CourseViewModel,
    private val onResult: ResultHandler,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadCourseVideos(courseId, viewModel, onResult)
}
