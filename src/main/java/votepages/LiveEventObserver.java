package votepages;

import androidx.lifecycle.Observer;

import com.garlavio.product.pages.VoteCommentActivity;

/**
 * Bus events the replies screen of a vote comment follows, by kind: 0 the user's profile changed,
 * 1 a reply deleted, 2 signed in, 3 signed out, 4 a reply blocked (each reloads the replies); 5 a
 * vote comment blocked, which closes the screen when it is the comment shown here.
 */
public final class LiveEventObserver implements Observer<Object> {
    public final VoteCommentActivity activity;
    public final int kind;

    public LiveEventObserver(VoteCommentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        if (this.kind == 5) {
            if (value != null && value.equals(this.activity.commentId)) {
                this.activity.finish();
            }
            return;
        }
        this.activity.loadComments();
    }
}
