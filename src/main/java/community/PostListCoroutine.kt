package community

import com.garlavio.community.viewmodels.CommunityViewModel
import org.json.JSONObject

suspend fun postList(viewModel: CommunityViewModel, jsonObject: JSONObject) {
    val result = viewModel.groupRepository.postList(jsonObject)
    viewModel.handlePostList(result)
    // Posted only after handlePostList has processed the result.
    viewModel.notificationsLiveData.setValue(result)
    viewModel.loaded = false
}
