/*
 * Acting as a suspend lambda over a CoroutineScope, it builds a CommunityBannersCall from the view
 * model's repository and a {"type":"FEATURED"} filter, then invokes it on the IO dispatcher. It
 * passes the result to the callback on the caller's context.
 */
package discovery.coroutines

import app.remote.CommunityBannersCall
import com.garlavio.discovery.viewmodels.DiscoveryFeaturedViewModel
import discovery.featured.BannersCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class LoadFeaturedTypeCoroutine(private val callback: BannersCallback, private val viewModel: DiscoveryFeaturedViewModel) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val type = JSONObject().apply {
        put("type", "FEATURED")
    }
    val result = withContext(Dispatchers.IO) { CommunityBannersCall(viewModel.repository, type)() }
    callback(result)
}
}
