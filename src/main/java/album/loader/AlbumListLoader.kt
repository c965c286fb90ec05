/*
 * Merges the view model's images and videos into one list, orders it with the date comparator, and
 * posts it to the live data; invoking the object as a coroutine block runs load.
 */
package album.loader

import app.text.AlbumComparator
import com.garlavio.album.viewmodels.AlbumViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class AlbumListLoader(
    private val viewModel: AlbumViewModel,
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: AlbumViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        val data = mutableListOf<Any>()
        data.addAll(viewModel.collectImages())
        data.addAll(viewModel.collectVideos())
        // Lists with zero or one entry skip sorting.
        if (data.size > 1) data.sortWith(AlbumComparator.DATE_DESC)
        viewModel.liveData.postValue(data)
    }

}
