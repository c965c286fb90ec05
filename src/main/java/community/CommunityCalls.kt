package community

import app.logging.logError
import app.remote.CourseRepository
import app.remote.QuizRepository
import app.remote.TeacherRepository
import app.remote.fetchNeedNotify
import com.garlavio.community.viewmodels.CommunityViewModel
import com.garlavio.data.Banners
import com.garlavio.data.NeedNotifyResult
import com.garlavio.data.PostListResult
import com.garlavio.data.TopicListResult
import org.json.JSONObject

// The community page's calls, on the repositories CommunityViewModel holds. A failed call is
// logged and answers with an empty (not succeeded) result.

suspend fun QuizRepository.topicList(params: JSONObject): TopicListResult = try {
    service.topicList(params)
} catch (e: Throwable) {
    logError(e, "boltbolt...topicList error")
    TopicListResult()
}

suspend fun QuizRepository.communityBanners(params: JSONObject): Banners = try {
    service.getCommunityBanners(params)
} catch (e: Throwable) {
    logError(e, "boltbolt...getCommunityBanners error")
    Banners()
}

/** Posts of a topic (topicId) or of every topic (no topicId), hot or new (orderCode), a page at a time. */
suspend fun TeacherRepository.postList(params: JSONObject): PostListResult = try {
    service.getCommunityHomeRecommend(params)
} catch (e: Throwable) {
    logError(e, "boltbolt...getCommunityHomeRecommend error")
    PostListResult()
}

suspend fun CourseRepository.needNotify(params: JSONObject): NeedNotifyResult = fetchNeedNotify(this, params)

/** A page shorter than pageSize (or a failed one) is the last. */
fun CommunityViewModel.handlePostList(result: PostListResult) {
    hasMore = result.isSucceed && (result.data?.list?.size ?: 0) >= pageSize
}
