/*
 * Sends the current lesson's playback position to the server and folds the reply back into that
 * lesson's CourseVideo: position, percentage and completion. The first time a lesson turns
 * complete it logs an analytics event. Every successful reply posts the video on the
 * video_progress bus. LearningProgressReporter wraps the call as a suspend block and ignores its
 * scope.
 */
package app.video.coroutines

import android.os.Bundle
import app.analytics.EventParamCollector
import app.remote.reportLearningProcess
import com.garlavio.data.CourseVideo
import com.garlavio.data.ReportLearningProcessResult
import com.garlavio.video.viewmodels.VideoViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun reportLearningProgress(
    viewModel: VideoViewModel,
    isComplete: Boolean
) {
    val currentVideo = viewModel.currentVideo ?: return
    // Skips the request when no position exists yet or it has not moved since the last report; for
    // example, startTime 0, or lastPosition 42000 with startTime 42000, both return.
    if (viewModel.lastPosition == viewModel.startTime || viewModel.startTime == 0L) return

    val data = JSONObject()
        .apply {
            put("videoId", currentVideo.videoId)
            put("videoProcessMillisecond", viewModel.startTime)
        }
    val result: ReportLearningProcessResult = withContext(Dispatchers.IO) {
        viewModel.repository.reportLearningProcess(data)
    }

    // Recorded even when the request fails, so the same position is not sent again until startTime
    // changes.
    viewModel.lastPosition = viewModel.startTime
    if (result.isSucceed) {
        // errorLiveData holds the lesson duration that loadVideoDetail stores; while it is 0, only
        // the bus post below happens.
        val duration = viewModel.errorLiveData.value ?: 0
        if (duration != 0L) {
            currentVideo.videoProcessMillisecond = result.data?.videoProcessMillisecond ?: 0
            // Without server data the percentage falls back to zero
            currentVideo.videoProcessPercentage =
                (result.data?.videoProcessPercentage ?: 0L / duration).toInt()
            // Fires only on the change from not completed to completed, so a lesson already marked
            // complete logs nothing; without a VideoDetail the event is logged with an empty
            // bundle.
            if (!currentVideo.videoIsCompleted && result.data?.videoIsCompleted == true) {
                val event = Bundle()
                val videoD = viewModel.progressLiveData.value
                if (videoD != null) {
                    event.putString("lesson_name", videoD.videoInfo.videoTitle ?: "")
                    event.putString("lesson_value", if (videoD.videoIsFree) "Free" else "Not free")
                    event.putString("lesson_instrument", videoD.instrumentName ?: "")
                    event.putString("lesson_level", videoD.videoInfo.lessonType ?: "")
                    event.putInt("course_progress", videoD.courseLearnedPercentage)
                }

                EventParamCollector.logEvent(event, "Course_lesson_complete")
            }
            currentVideo.videoIsCompleted = result.data?.videoIsCompleted == true
            // completeLiveData is raised only when the caller passed isComplete as false.
            if (currentVideo.videoIsCompleted && !isComplete) {
                viewModel.completeLiveData.value = true
            }
        }
        LiveEventBus.get<CourseVideo>("video_progress").post(currentVideo)
    }
}

/**
 * The block VideoViewModel.loadVideo launches: one progress report of the current lesson.
 */
class LearningProgressReporter(
    private val viewModel: VideoViewModel,
    private val isComplete: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = reportLearningProgress(viewModel, isComplete)
}
