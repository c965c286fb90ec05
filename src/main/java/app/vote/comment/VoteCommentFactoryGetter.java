package app.vote.comment;

import com.garlavio.product.pages.VoteCommentActivity;

/**
 * Supplies the activity's default view model factory on demand; invoke takes no arguments.
 */
public final class VoteCommentFactoryGetter extends Wa.j_2 implements Va.a_2 {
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
