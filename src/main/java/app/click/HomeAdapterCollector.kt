package app.click

import androidx.paging.PagingData
import com.garlavio.data.Course

/**
 * submitData suspends while this PagingData is current, so it runs under collectLatest, which
 * cancels it when a newer one arrives.
 */
class HomeAdapterCollector(val owner: CourseHomeFragment) : suspend (PagingData<Course>) -> Unit {
    override suspend fun invoke(value: PagingData<Course>) {
        owner.adapter.submitData(value)
    }
}
