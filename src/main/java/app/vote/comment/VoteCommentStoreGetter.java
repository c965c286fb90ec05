/*
 * Supplies one of two parts of the activity's view model lookup, chosen by type: 0 returns the
 * activity's ViewModelStore, and any other value returns its default creation extras. Each part is
 * read from the activity only when the function is invoked.
 */
package app.vote.comment;

import com.garlavio.product.pages.VoteCommentActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VoteCommentStoreGetter extends Lambda implements Function0 {
    public final int switching_field;
    public final VoteCommentActivity activity;

    public VoteCommentStoreGetter(VoteCommentActivity voteCommentActivity, int type) {
        super(0);
        this.switching_field = type;
        this.activity = voteCommentActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
