/*
 * Fetches a course's lesson list on the IO dispatcher, publishes its data through the view model's
 * loadingLiveData, then passes the whole result to the callback. CourseVideosLoader wraps that
 * call as a suspend block and ignores the scope it is given.
 */
package app.video.coroutines

import android.text.TextUtils
import app.remote.getCourseVideos
import com.garlavio.data.CourseVideosResult
import com.garlavio.video.viewmodels.VideoViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun loadCourseVideos(
    courseId: String,
    viewModel: VideoViewModel,
    onFinish: (CourseVideosResult) -> Unit
) {
    val params = JSONObject()
    // An empty courseId leaves the key out, so the request carries an empty JSON object.
    if (!TextUtils.isEmpty(courseId)) {
        params.put("courseId", courseId)
    }
    val result = withContext(Dispatchers.IO) {
        viewModel.repository.getCourseVideos(params)
    }
    // withContext resumes on the caller's context, and LiveData.value may only be set on the main
    // thread, so this function must be called from it.
    viewModel.loadingLiveData.value = result.data
    onFinish.invoke(result)
}

/**
 * The block the lesson page launches for the course's lesson list, handing the result to [onFinish].
 */
class CourseVideosLoader(
    private val courseId: String,
    private val viewModel: VideoViewModel,
    private val onFinish: (CourseVideosResult) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadCourseVideos(courseId, viewModel, onFinish)
}
