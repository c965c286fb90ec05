/*
 * Favorites a course video on the IO dispatcher.
 */
package favorite.action

import app.remote.favorCall
import com.garlavio.data.CourseVideo
import com.garlavio.favorite.viewmodels.FavoriteViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun addVideoFavorite(video: CourseVideo, viewModel: FavoriteViewModel) {
    val params = JSONObject().apply {
        put("operationId", video.videoId)
        put("favoriteType", "COURSE_VIDEO")
    }
    val result = withContext(Dispatchers.IO) {
        favorCall(viewModel.repository, params)
    }
    // On success the returned favoriteId, or null if the response has no data, is written into the
    // same video object that is posted on "video_favorite". A missing access token raises
    // tokenMissing, and any other failure does nothing.
    if (result.isSucceed()) {
        video.videoFavoriteId = result.data?.favoriteId
        LiveEventBus.get<Any>("video_favorite").post(video)
    } else if (result.isAccessTokenMissing()) {
        viewModel.tokenMissing.value = true
    }
}
