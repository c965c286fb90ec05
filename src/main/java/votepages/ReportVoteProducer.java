package votepages;

import com.garlavio.product.pages.ReportVoteActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Index 0 returns the activity's view-model store, any other index its creation extras; with the
 * factory supplier they scope ReportVoteViewModel to the activity.
 */
public final class ReportVoteProducer extends Lambda implements Function0 {
    public final ReportVoteActivity activity;
    public final int index;

    public ReportVoteProducer(ReportVoteActivity activity, int index) {
        super(0);
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        if (this.index == 0) {
            return this.activity.getViewModelStore();
        }
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
