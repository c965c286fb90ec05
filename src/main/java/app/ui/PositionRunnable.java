package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.product.pages.VoteCommentActivity;
import com.garlavio.product.pages.VoteDetailActivity;

/**
 * Posted scroll of a list to one row, by kind. Kind 5: the replies list of a vote comment; kind 6:
 * the vote detail list, to the comment being replied to.
 */
public final class PositionRunnable implements Runnable {
    public final int position;
    public final int kind;
    public final Object target;

    public PositionRunnable(int position, int kind, Object target) {
        this.position = position;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        if (this.kind == 5) {
            ((RecyclerView) ((VoteCommentActivity) this.target).getBinding().d).scrollToPosition(this.position);
        } else if (this.kind == 6) {
            ((RecyclerView) ((VoteDetailActivity) this.target).binding.recyclerView).scrollToPosition(this.position);
        }
    }
}
