package app.profile

import com.garlavio.user.viewmodels.RegionsViewModel

class RegionsLoader(
    private val model: RegionsViewModel
) {
    suspend fun load() {
        val result = model.repository.load()
        // Missing data or a missing list becomes an empty list, so observers never receive null.
        model.regions.value = result.data?.list ?: ArrayList()
    }
}
