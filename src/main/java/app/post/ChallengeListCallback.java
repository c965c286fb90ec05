package app.post;

import app.tracking.Analytics;
import com.garlavio.data.Challenge;
import com.garlavio.data.ChallengeListResult;
import com.garlavio.post.pages.EditPostActivity;

import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.TypeIntrinsics;

/**
 * Binds the fetched challenge list to the activity, passing null when TypeIntrinsics.isMutableList returns false. The
 * show event is logged only for a non-empty list, read again from the result.
 */
public final class ChallengeListCallback extends Lambda implements Function1 {
    public final EditPostActivity activity;

    @Override
    public final Object invoke(Object obj) {
        ChallengeListResult it = (ChallengeListResult) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        ChallengeListResult.Data data = it.getData();
        List<Challenge> list = data != null ? data.getList() : null;
        if (!TypeIntrinsics.isMutableList(list)) {
            list = null;
        }
        EditPostActivity.bindChallengeList(this.activity, list, false);
        ChallengeListResult.Data data2 = it.getData();
        Collection list2 = data2 != null ? data2.getList() : null;
        if (list2 != null && !list2.isEmpty()) {
            Analytics.logEvent("Publish_challengelist_show");
        }
        return Unit.INSTANCE;
    }

    public ChallengeListCallback(EditPostActivity _this) {
        super(1);
        this.activity = _this;
    }
}
