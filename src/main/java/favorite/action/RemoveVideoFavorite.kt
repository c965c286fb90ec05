/*
 * Removes a video favorite by its stored favoriteId on the IO dispatcher and reports the change on
 * "video_favorite", the same channel that adding a favorite uses. The class wraps the removal for
 * launch.
 */
package favorite.action

import app.remote.disfavorCall
import com.garlavio.data.CourseVideo
import com.garlavio.favorite.viewmodels.FavoriteViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun removeVideoFavorite(video: CourseVideo, viewModel: FavoriteViewModel) {
    val params = JSONObject().apply {
        put("favoriteId", video.videoFavoriteId)
    }
    val result = withContext(Dispatchers.IO) {
        disfavorCall(viewModel.repository, params)
    }
    // On success the video's favorite id is reset in place before posting. A missing token sets
    // tokenMissing, and other failures change nothing.
    if (result.isSucceed()) {
        video.videoFavoriteId = ""
        LiveEventBus.get<Any>("video_favorite").post(video)
    } else if (result.isAccessTokenMissing()) {
        viewModel.tokenMissing.value = true
    }
}

/** The removal above as a coroutine block for launch. */
class RemoveVideoFavorite(private val video: CourseVideo, private val viewModel: FavoriteViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = removeVideoFavorite(video, viewModel)
}
