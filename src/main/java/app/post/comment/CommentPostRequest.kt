/*
 * Posts a comment with the given content and parent id through AddCommentCall on the IO
 * dispatcher. It then hands the call's result, together with the CommentItem given at
 * construction, to the ActionDispatcher.
 */
package app.post.comment

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import app.home.flow.ActionDispatcher
import app.interaction.CommentItem
import app.remote.AddCommentCall
import com.garlavio.post.viewmodel.CommentViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CommentPostRequest(
    private val commentContent: String,
    private val parentId: String,
    private val replyCallback: ActionDispatcher,
    private val viewModel: CommentViewModel,
    private val statusCallback: CommentItem,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val params = JSONObject()
        params.put("commentContent", commentContent)
        params.put("parentId", parentId)
        // The dispatcher is invoked only after the IO block returns, so it runs on the launching
        // coroutine's dispatcher.
        replyCallback(
            withContext(Dispatchers.IO) {
                AddCommentCall(viewModel.repository, params).execute()
            }, statusCallback
        )
    }

}
