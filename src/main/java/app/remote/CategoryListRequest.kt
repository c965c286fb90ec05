/*
 * Fetches the category list through the repository's service; a thrown failure is logged and an
 * empty-constructed CategoryListResult is returned instead.
 */
package app.remote

import app.logging.logError

import com.garlavio.data.CategoryListResult
import org.json.JSONObject

// Fetches the category list
suspend fun QuizRepository.categoryList(params: JSONObject): CategoryListResult {
    return try {
        service.categoryList(params)
    } catch (throwable: Throwable) {
        logError(throwable, "devlog...categoryList error")
        CategoryListResult()
    }
}
