package app.remote

import app.logging.logError
import com.garlavio.data.SiteRegionResult

// Returns an empty result when the request fails.
suspend fun fetchSiteRegion(repository: UserRepository): SiteRegionResult =
    try { repository.service.getSiteRegion() } catch (e: Throwable) {
        // Any Throwable from getSiteRegion is logged and not rethrown.
        logError(e, "boltbolt...getSiteRegion error")
        SiteRegionResult()
    }
