/*
 * Fetches recommended courses without parameters; on failure it logs the Throwable and returns a
 * default CourseRecommendResult in its place.
 */
package app.remote

import app.logging.logError

import com.garlavio.data.CourseRecommendResult

// Fetches the recommended courses
suspend fun VideoRepository.getCourseRecommend(): CourseRecommendResult {
    return try {
        service.getCourseRecommend()
    } catch (throwable: Throwable) {
        logError(throwable, "devlog...getCourseRecommend error")
        CourseRecommendResult()
    }
}
