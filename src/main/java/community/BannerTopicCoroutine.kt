/*
 * Starts the topic-list and banner requests together in the view model's scope, then sets
 * groupsLiveData to the (banners, topic) pair only when both succeeded, else null.
 */
package community

import androidx.lifecycle.viewModelScope
import com.garlavio.community.viewmodels.CommunityViewModel
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async

suspend fun bannerTopic(viewModel: CommunityViewModel) {
    val topicAsync = viewModel.viewModelScope.async(start = CoroutineStart.LAZY) {
        communityFetch(viewModel)
    }
    val bannersAsync = viewModel.viewModelScope.async(start = CoroutineStart.LAZY) {
        communityRequest(viewModel)
    }
    // Both lazy jobs start before either await, so the requests overlap.
    topicAsync.start()
    bannersAsync.start()

    val topic = topicAsync.await()
    val banners = bannersAsync.await()

    viewModel.groupsLiveData.setValue(if (banners.isSucceed && topic.isSucceed) Pair(banners, topic) else null)
}
