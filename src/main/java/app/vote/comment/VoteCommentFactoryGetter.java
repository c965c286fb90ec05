/*
 * Supplies the activity's default view model provider factory as a no-argument function, read only
 * when the function is invoked.
 */
package app.vote.comment;

import com.garlavio.product.pages.VoteCommentActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VoteCommentFactoryGetter extends Lambda implements Function0 {
    public final VoteCommentActivity activity;

    public VoteCommentFactoryGetter(VoteCommentActivity voteCommentActivity) {
        super(0);
        this.activity = voteCommentActivity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
