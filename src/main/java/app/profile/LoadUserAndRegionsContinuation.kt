package app.profile

import app.profile.menu.MenuItems
import app.remote.ProvinceListTask
import app.remote.getRegions
import app.remote.uploadUserInfo
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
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
    val user = repository.uploadUserInfo()
    // On failure, no region data is loaded.
    if (!user.isSucceed) {
        userLiveData.value = user
        return
    }
    if (loadRegions) {
        // Exact, case-sensitive match; only "CN" selects the province list.
        if (MenuItems.region == "CN") {
            val provinceResult = withContext(Dispatchers.IO) {
                ProvinceListTask(commonRepository, JSONObject()).execute()
            }
            provinces.value = provinceResult
        } else {
            val result = withContext(Dispatchers.IO) {
                commonRepository.getRegions()
            } as RegionsResult
            // A failed request leaves regionsLiveData unchanged. A null list is posted as an empty
            // list.
            if (result.isSucceed) {
                regions.value = result.data?.list ?: ArrayList<Any?>()
            }
        }
    }
    // Set last, so user observers run after the region data is already posted.
    userLiveData.value = user
}

/** The load above as a coroutine block for launch; completion is unused. */
class LoadUserAndRegionsContinuation(private val viewModel: ProfileViewModel, private val loadRegions: Boolean, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadUserAndRegions(loadRegions)
}
