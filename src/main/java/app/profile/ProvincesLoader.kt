package app.profile

import com.garlavio.user.viewmodels.ProvincesViewModel
import org.json.JSONObject

class ProvincesLoader(
    private val model: ProvincesViewModel
) {
    suspend fun load() {
        // The request body is an empty JSON object, and the loaded result replaces the previous
        // value.
        model.provinces.value = model.repository.load(JSONObject())
    }
}
