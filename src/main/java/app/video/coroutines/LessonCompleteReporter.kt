/*
 * Tells the server the current lesson is finished. On success it logs the lesson-complete
 * analytics event, raises completeLiveData, marks the local CourseVideo as fully watched and posts
 * it on the video_progress bus. A missing access token sets videoLiveData to true instead, and any
 * other failure changes nothing.
 */
package app.video.coroutines

import android.os.Bundle
import app.analytics.EventParamCollector
import app.remote.completeVideo
import com.garlavio.data.BaseResult
import com.garlavio.data.CourseVideo
import com.garlavio.data.VideoDetail
import com.garlavio.video.viewmodels.VideoViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun reportLessonComplete(viewModel: VideoViewModel) {
    // A missing current video or videoId ends the call before any request.
    val currentVideo = viewModel.currentVideo ?: return
    val videoId = currentVideo.videoId ?: return
    val data = JSONObject().apply { put("videoId", videoId) }
    val result: BaseResult = withContext(Dispatchers.IO) {
        viewModel.repository.completeVideo(data)
    }
    if (result.isSucceed) {
        val event = Bundle()
        val videoD: VideoDetail? = viewModel.progressLiveData.value
        if (videoD != null) {
            event.putString("lesson_name", videoD.videoInfo.videoTitle ?: "")
            event.putString("lesson_value", if (videoD.videoIsFree) "Free" else "Not free")
            event.putString("lesson_instrument", videoD.instrumentName ?: "")
            event.putString("lesson_level", videoD.videoInfo.lessonType ?: "")
            event.putInt("course_progress", videoD.courseLearnedPercentage)
        }
        EventParamCollector.logEvent(event, "Course_lesson_complete")
        viewModel.completeLiveData.value = result.isSucceed
        currentVideo.also {
            // Progress is set to the end locally: 100 percent, and a position equal to the
            // lesson's duration.
            it.videoProcessPercentage = 100
            it.videoProcessMillisecond = it.videoDurationMillisecond.toInt()
            LiveEventBus.get<CourseVideo>("video_progress").post(it)
        }
    } else if (result.isAccessTokenMissing) {
        viewModel.videoLiveData.value = true
    }
}
