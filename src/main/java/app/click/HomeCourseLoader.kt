/*
 * Suspend function that gets the fragment's HomeCourseViewModel and makes sure the view model
 * holds a cached paging flow of course items. It then collects that flow into the fragment's
 * adapter through HomeAdapterCollector.
 */
package app.click

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.garlavio.study.viewmodels.HomeCourseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class HomeCourseLoader(val owner: CourseHomeFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = owner.viewModelLazy.value as HomeCourseViewModel
        var homeFlow = viewModel.holder
        // Build the paged flow once and reuse the cached one afterwards
        if (1 != viewModel.holderType || homeFlow == null) {
            homeFlow = Pager(
                PagingConfig(pageSize = viewModel.pageSize, prefetchDistance = 1)
            ) {
                viewModel.createPagingSource()
            }.flow.cachedIn(viewModel.viewModelScope)
            viewModel.holderType = 1
            viewModel.holder = homeFlow
        }
        // collectLatest cancels a submitData still running when newer PagingData arrives.
        homeFlow.collectLatest(HomeAdapterCollector(owner))
    }
}
