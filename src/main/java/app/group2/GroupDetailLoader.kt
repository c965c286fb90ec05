package app.group2

import app.remote.GroupDetailTask
import com.garlavio.group.viewmodels.GroupViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads a group's detail into the view model's live data.
 */
suspend fun loadGroupDetail(viewModel: GroupViewModel, groupId: String?) {
    // A null groupId throws before the request; the live data changes only when the task returns.
    viewModel.groupDetail.value = withContext(Dispatchers.IO) {
        GroupDetailTask(groupId!!, viewModel.repository).execute()
    };
}

/** The block GroupViewModel.loadGroupDetail and the group page's retry launch. */
class GroupDetailLoader(
    private val viewModel: GroupViewModel,
    private val groupId: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadGroupDetail(viewModel, groupId)
}
