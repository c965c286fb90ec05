/*
 * A coroutine body that fetches a post list for the given JSON, lets the view model process it,
 * publishes the result, then clears loaded.
 */
package community

import com.garlavio.community.viewmodels.CommunityViewModel
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class PostListCoroutine(private val viewModel: CommunityViewModel, private val jsonObject: JSONObject) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val result = viewModel.groupRepository.postList(jsonObject)
    viewModel.handlePostList(result)
    viewModel.notificationsLiveData.setValue(result)
    viewModel.loaded = false
}
}
