package app.comments;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.garlavio.data.VoteComment;
import com.garlavio.product.pages.VoteCommentActivity;

/**
 * Clicks on the parts of a vote comment row that carry the comment as their tag, by type: 0 the
 * "more replies" line opens the comment's replies page, 1 the like button likes or unlikes it, 2
 * the reply button opens the reply input.
 */
public final class ReplyClickListener implements View.OnClickListener {
    public final VoteCommentAdapter adapter;
    public final int type;

    public ReplyClickListener(VoteCommentAdapter adapter, int type) {
        this.adapter = adapter;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        VoteComment comment = (VoteComment) view.getTag();
        switch (this.type) {
            case 0: {
                Context context = view.getContext();
                Intent intent = new Intent(context, VoteCommentActivity.class).putExtra("id", comment.getCommentId());
                Long productId = this.adapter.getVoteId();
                intent.putExtra("product_id", productId != null ? productId.longValue() : -1L);
                context.startActivity(intent);
                return;
            }
            case 1:
                this.adapter.getReplyListener().invoke(comment);
                return;
            default:
                this.adapter.getMoreListener().invoke(comment);
        }
    }
}
