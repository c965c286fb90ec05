package app.video.coroutines

import android.text.TextUtils
import com.garlavio.data.CourseVideosResult
import com.garlavio.video.viewmodels.VideoViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun loadCourseVideos(
    courseId: String,
    viewModel: VideoViewModel,
    onFinish: (CourseVideosResult) -> Unit
) {
    val params = JSONObject()
    // An empty courseId is omitted from the request instead of being sent empty.
    if (!TextUtils.isEmpty(courseId)) {
        params.put("courseId", courseId)
    }
    val result = withContext(Dispatchers.IO) {
        viewModel.repository.getCourseVideos(params)
    }
    viewModel.loadingLiveData.value = result.data
    onFinish.invoke(result)
}
