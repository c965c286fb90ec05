/*
 * Builds the JSON body for creating or editing a post and publishes the server's answer. execute
 * reads editMode, the loaded post detail and pendingItems from the view model. The postId is added
 * only when postDetailResult holds data, so PostDetailLoader must have stored its result first for
 * it to be included. The request goes through PostPostCall or EditPostCall on the IO dispatcher,
 * and the result is set on detailLiveData.
 */
package app.post.comment

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import android.text.TextUtils
import app.common2.AppUtils2
import app.remote.EditPostCall
import app.remote.PostPostCall
import com.garlavio.data.Goods
import com.garlavio.post.viewmodel.EditPostViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.net.URLEncoder

class EditPostSubmitJob(
    private val viewModel: EditPostViewModel,
    private val contentText: String,
    private val challengeId: String?,
    private val goodsList: ArrayList<Goods>
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: EditPostViewModel, contentText: String, challengeId: String?, goodsList: ArrayList<Goods>, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(viewModel, contentText, challengeId, goodsList)

    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        val p = JSONObject()
        // With a null value org.json stores no key, so the body carries neither groupId nor
        // postTitle.
        if (!viewModel.editMode) {
            p.put("groupId", null)
        }
        p.put("postTitle", null)
        p.put("contentText", contentText)
        // isEmpty treats null and "" alike, so a missing challenge adds no key.
        if (!TextUtils.isEmpty(challengeId)) {
            p.put("challengeId", challengeId)
        }
        val postID = viewModel.postDetailResult?.data?.postId
        if (postID != null) p.put("postId", postID)

        // Goods are serialised as an object holding goodsRelatedList, and the whole string is
        // URL-encoded as UTF-8 before going in as goodsJson. An empty list sends no goodsJson.
        if (goodsList.isNotEmpty()) {
            val goodsArray = JSONArray()
            for (g in goodsList) {
                val item = JSONObject()
                item.put("goodsCode", g.goodsCode)
                item.put("goodsId", g.goodsId)
                item.put("goodsImageUrl", g.goodsImageUrl)
                val labelArray = JSONArray()
                val labels = g.goodsLabelList
                // A null label list still writes an empty goodsLabelList array.
                if (labels != null) {
                    for (lbl in labels) {
                        labelArray.put(lbl)
                    }
                }
                item.put("goodsLabelList", labelArray)
                item.put("goodsName", g.goodsName)
                item.put("goodsPrice", g.goodsPrice)
                item.put("goodsDetailUrl", g.goodsDetailUrl)
                goodsArray.put(item)
            }
            val goodsRelated = JSONObject()
            goodsRelated.put("goodsRelatedList", goodsArray)
            p.put("goodsJson", URLEncoder.encode(goodsRelated.toString(), "UTF-8"))
        }

        val imagesBuilder = StringBuilder()
        // Only items that already have a netUrl are sent. A video sets the three video keys, and
        // if several videos are pending the last one wins because put overwrites.
        for (m in viewModel.pendingItems) {
            if (TextUtils.isEmpty(m.netUrl)) continue
            if (m.isVideo()) {
                p.put("videoS3Url", m.netUrl)
                p.put("videoCoverUrl", AppUtils2.appendSizeParams(m.coverUrl, m))
                p.put("videoDuration", m.duration)
            } else {
                // Images are joined with "|", so three images give "a|b|c", with each URL first
                // passed through appendSizeParams.
                if (imagesBuilder.isNotEmpty()) imagesBuilder.append("|")
                imagesBuilder.append(AppUtils2.appendSizeParams(m.netUrl, m))
            }
        }
        if (imagesBuilder.isNotEmpty()) {
            p.put("imageUrls", imagesBuilder.toString())
        }

        val liveData = viewModel.detailLiveData
        val repo = viewModel.repository
        // editMode picks the call: PostPostCall for a new post, EditPostCall for an existing one.
        val result = if (!viewModel.editMode) {
            withContext(Dispatchers.IO) { PostPostCall(repo, p) }
        } else {
            withContext(Dispatchers.IO) { EditPostCall(repo, p) }
        }
        // Observers of detailLiveData receive the result from whichever call ran.
        liveData.value = result
    }
}
