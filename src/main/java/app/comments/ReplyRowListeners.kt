package app.comments

import android.view.View
import app.home.flow.DialogActionHandler
import app.interaction.VoteCommentItem
import com.garlavio.product.pages.VoteCommentActivity
import ui.dialog2.OptionListDialog
import widgets.IndexTitlePair

/**
 * The "view replies" control of a reply row: the replies page loads the comment's replies again,
 * in full.
 */
class ReadMoreClickListener(
    private val holder: BindingViewHolder<VoteCommentItem>,
    private val adapter: CommentListAdapter
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (holder.bindingAdapterPosition < 0) return
        (adapter.context as VoteCommentActivity).loadComments()
    }
}

/**
 * A long press on the user's own comment or reply (its text view carries the item as tag) offers
 * to delete it; the choice goes to DialogActionHandler kind 4.
 */
class AvatarClickListener(private val adapter: CommentListAdapter) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        val item = view.tag as? VoteCommentItem ?: return false
        val activity = adapter.context as VoteCommentActivity
        val options = arrayListOf(IndexTitlePair(2131231132, activity.getString(2131886847)))
        OptionListDialog(activity, options, DialogActionHandler(activity, 4, item)).show()
        return true
    }
}
