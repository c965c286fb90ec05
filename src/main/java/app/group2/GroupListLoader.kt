/*
 * Fetches a page of groups on the IO dispatcher and stores it in GroupsViewModel, and
 * GroupListLoader is a suspend block that passes its values to loadGroups. The view model's
 * hasMoreGroups flag is set before the request and cleared after the result is stored, so a call
 * made while one is running returns without a request.
 */
package app.group2

import logs.LogBuffer
import app.remote.GroupListTask
import com.garlavio.group.viewmodels.GroupsViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Loads a page of groups. Skips the request while another load is running or when
 * a follow-up page is asked for but no more data is available.
 */
suspend fun loadGroups(viewModel: GroupsViewModel, refresh: Boolean, page: Int) {
    var shouldStop = false;
    if (viewModel.hasMoreGroups) {
        LogBuffer.logger.trace("getGroups: already loading, ignore.");
        shouldStop = true;
    } else {
        viewModel.hasMoreGroups = true;
        if (refresh) {
            // With refresh true and hasMore false, the flag just set is cleared again and no
            // request is made.
            if (!viewModel.hasMore) {
                LogBuffer.logger.trace("no more data");
                viewModel.hasMoreGroups = false;
                shouldStop = true;
            }
        } else {
            // Only non-refresh calls record the page number.
            viewModel.currentPage = page;
        }
    };
    // Reached only when neither guard stopped the call.
    if (!shouldStop) {
        val params = JSONObject();
        viewModel.applyParams(params, refresh);
        val result = withContext(Dispatchers.IO) {
            GroupListTask(viewModel.repository, params).execute()
        };
        viewModel.updateGroups(result);
        viewModel.hasMoreGroups = false;
        viewModel.groups.value = result;
    }
}

/** The block GroupsViewModel.loadGroups launches. */
class GroupListLoader(
    private val viewModel: GroupsViewModel,
    private val loadMore: Boolean,
    private val page: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadGroups(viewModel, loadMore, page)
}
