/*
 * Fetches community banners from the view model's repository, sending an empty JSON body.
 */
package community

import com.garlavio.community.viewmodels.CommunityViewModel
import com.garlavio.data.Banners
import org.json.JSONObject

suspend fun communityRequest(viewModel: CommunityViewModel): Banners {
    return viewModel.repository.communityBanners(JSONObject())
}
