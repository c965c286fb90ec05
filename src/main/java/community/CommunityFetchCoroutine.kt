/*
 * Fetches the community topic list from the view model's repository, sending an empty JSON body.
 */
package community

import com.garlavio.community.viewmodels.CommunityViewModel
import com.garlavio.data.TopicListResult
import org.json.JSONObject

suspend fun communityFetch(viewModel: CommunityViewModel): TopicListResult {
    return viewModel.repository.topicList(JSONObject())
}
