/*
 * Fetches one lesson's detail on the IO dispatcher and spreads it across the view model before
 * calling onFinish: the detail itself, its duration and the missing-token flag.
 */
package app.video.coroutines

import app.remote.getVideoDetail
import com.garlavio.data.CourseVideoDetailResult
import com.garlavio.video.viewmodels.VideoViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun loadVideoDetail(
    videoId: String,
    viewModel: VideoViewModel,
    onFinish: (CourseVideoDetailResult) -> Unit
) {
    val params = JSONObject()
    params.put("videoId", videoId)
    val result = withContext(Dispatchers.IO) {
        viewModel.repository.getVideoDetail(params)
    }
    viewModel.progressLiveData.value = result.data
    // A missing detail or duration stores 0, which makes reportLearningProgress skip its progress
    // update.
    viewModel.errorLiveData.value = result.data?.videoInfo?.videoDurationMillisecond ?: 0
    viewModel.videoLiveData.value = result.isAccessTokenMissing
    onFinish(result)
}
