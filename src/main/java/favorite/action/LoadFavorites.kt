/*
 * Loads into the view model the first page of up to 100 favorite videos and then of favorite
 * instructors, one request after the other on the IO dispatcher, then signals completion. The
 * class wraps the load for launch.
 */
package favorite.action

import app.remote.FavoriteInstructorsRequest
import app.remote.FavoriteVideosRequest
import com.garlavio.favorite.viewmodels.FavoriteViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun loadFavorites(viewModel: FavoriteViewModel) {
    val params = JSONObject().apply {
        put("currentPage", 1)
        put("pageSize", 100)
    }
    val videosResult = withContext(Dispatchers.IO) {
        FavoriteVideosRequest(viewModel.repository, params)()
    }
    // Each list is replaced only on success, with an empty list when data is null; a failure keeps
    // the old list.
    if (videosResult.isSucceed()) {
        viewModel.favorites = videosResult.data?.list ?: ArrayList<Any?>()
    }
    val instructorsResult = withContext(Dispatchers.IO) {
        FavoriteInstructorsRequest(viewModel.repository, params)()
    }
    if (instructorsResult.isSucceed()) {
        viewModel.selectedItems = instructorsResult.data?.list ?: ArrayList<Any?>()
    }
    // These are set regardless of either outcome, so loading ends once both requests return.
    viewModel.favoritesState.value = true
    viewModel.loading = false
}

/** The load above as a coroutine block for launch; completion is unused. */
class LoadFavorites(private val viewModel: FavoriteViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadFavorites(viewModel)
}
