package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.product.pages.VoteCommentActivity;

/**
 * Posted scroll of a list to one row, by kind. Kind 5: the replies list of a vote comment.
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
        }
    }
}
