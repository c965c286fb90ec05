/*
 * Fetches one comment with its replies and turns it into a flat list of CommentItem rows for a
 * list observer. invoke runs GetCommentDetailCall on the IO dispatcher. Back on the caller's
 * context, it walks the comment's replyList and each reply's moreReplyList to build the rows. A
 * failed call reports null to the observer.
 */
package app.post.comment

import kotlinx.coroutines.CoroutineScope
import app.interaction.CommentItem
import app.post.CommentListObserver
import app.remote.GetCommentDetailCall
import com.garlavio.data.CommentResult
import com.garlavio.post.viewmodel.CommentViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CommentDetailLoader(
    private val viewModel: CommentViewModel,
    private val commentId: String,
    private val callback: CommentListObserver
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repo = viewModel.repository
        val result: CommentResult = withContext(Dispatchers.IO) { GetCommentDetailCall(commentId, repo).execute() }
        if (result.isSucceed) {
            val c = result.data
            // If the call succeeds but data is null, the observer is not called at all.
            if (c != null) {
                // Rows are flattened in display order: the comment, then each reply followed by
                // its nested replies. These rows take the default position (mask bit 8, -1); only
                // the closing reply prompt below has position 0.
                val items = ArrayList<CommentItem>()
                items.add(CommentItem(c, null, null, 0, 14))
                val replies = c.replyList
                if (replies != null) {
                    for (r in replies) {
                        items.add(CommentItem(c, r, null, 0, 12))
                        val nested = r.moreReplyList
                        if ((nested?.size ?: 0) != 0) {
                            val n = r.moreReplyList?.size ?: 0
                            for (i in 0 until n) {
                                val rr = r.moreReplyList!![i]
                                items.add(CommentItem(c, r, rr, 0, 8))
                                // A closing row follows only the last nested reply. A reply with
                                // two nested replies yields four rows: the reply, two nested rows
                                // and the closing row. A reply with no nested replies gets no
                                // closing row.
                                if (i == (r.moreReplyList?.size ?: 0) - 1) {
                                    items.add(CommentItem(c, r, null, 0, 0))
                                }
                            }
                        }
                    }
                }
                callback.invoke(items)
            }
        } else {
            callback.invoke(null)
        }
    }
}
