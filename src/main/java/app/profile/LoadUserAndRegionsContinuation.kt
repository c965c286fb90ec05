package app.profile

import app.profile.menu.MenuItems
import com.garlavio.data.RegionsResult
import com.garlavio.user.viewmodels.ProfileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.ArrayList

/**
 * The user profile is requested first. When that request fails the
 * result is still posted to [ProfileViewModel.userLiveData]; otherwise, if
 * [loadRegions] is true, the province list (region "CN") or the region list
 * is loaded from [ProfileViewModel.paymentRepository] on [Dispatchers.IO] and
 * posted to [ProfileViewModel.provinceLiveData] or
 * [ProfileViewModel.regionsLiveData] before posting to
 * [ProfileViewModel.userLiveData].
 */
internal suspend fun ProfileViewModel.loadUserAndRegions(loadRegions: Boolean) {
    // Not wrapped in withContext, so it runs on the caller's dispatcher.
    val user = userRepository.uploadUserInfo()
    // On failure, no region data is loaded.
    if (!user.isSucceed) {
        userLiveData.value = user
        return
    }
    if (loadRegions) {
        // Exact, case-sensitive match; only "CN" selects the province list.
        if (MenuItems.region == "CN") {
            val provinceResult = withContext(Dispatchers.IO) {
                paymentRepository.provinceListTask(JSONObject())
            }
            provinceLiveData.value = provinceResult
        } else {
            val result = withContext(Dispatchers.IO) {
                paymentRepository.regionsRequest()
            } as RegionsResult
            // A failed request leaves regionsLiveData unchanged. A null list is posted as an empty
            // list.
            if (result.isSucceed) {
                regionsLiveData.value = result.data?.list ?: ArrayList()
            }
        }
    }
    // Set last, so user observers run after the region data is already posted.
    userLiveData.value = user
}
