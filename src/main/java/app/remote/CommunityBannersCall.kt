/*
 * Requests community banners from the quiz repository's service with the given JSON params; any
 * Throwable is swallowed without logging, yielding a default Banners.
 */
package app.remote

import com.garlavio.data.Banners
import org.json.JSONObject

class CommunityBannersCall(
    private val repository: QuizRepository,
    private val params:JSONObject
) {
    suspend operator fun invoke(): Banners{
        return try {
            repository.service.getCommunityBanners(params)
        }catch (e:Throwable){
            Banners()
        }
    }
}
