package tabload

import app.remote.TabDetailRequest
import com.garlavio.tabs.viewmodel.TabDetailViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The block a tab's page launches: the tab [tabsId] from the server, into the view model's liveData.
 */
class LoadTabDetail(
    private val viewModel: TabDetailViewModel,
    private val tabsId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val params = JSONObject().put("tabsId", tabsId)
        viewModel.liveData.value = withContext(Dispatchers.IO) { TabDetailRequest(viewModel.repository, params)() }
    }
}
