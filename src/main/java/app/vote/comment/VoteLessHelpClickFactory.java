package app.vote.comment;

import com.garlavio.product.pages.VoteLessHelpReviewsActivity;
import com.garlavio.product.viewmodels.VoteLessHelpViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Callbacks of the folded vote comments screen, by kind: 1 loads the next page when the list is
 * scrolled to its end, 2 gives the screen's view-model store, 3 its view-model creation extras.
 */
public final class VoteLessHelpClickFactory extends Lambda implements Function0 {
    public final VoteLessHelpReviewsActivity activity;
    public final int kind;

    public VoteLessHelpClickFactory(VoteLessHelpReviewsActivity activity, int kind) {
        super(0);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1:
                VoteLessHelpViewModel.loadComments(this.activity.getViewModel(), true);
                return Unit.INSTANCE;
            case 2:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
