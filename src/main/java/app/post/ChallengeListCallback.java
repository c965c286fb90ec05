package app.post;

import app.analytics.Analytics;
import com.garlavio.data.Challenge;
import com.garlavio.data.ChallengeListResult;
import com.garlavio.post.pages.EditPostActivity;

import java.util.Collection;
import java.util.List;

/**
 * Binds the fetched challenge list to the activity, passing null when Wa.u_2.e returns false. The
 * show event is logged only for a non-empty list, read again from the result.
 */
public final class ChallengeListCallback extends Wa.j_2 implements Va.c_2 {
    public final EditPostActivity activity;

    @Override
    public final Object invoke(Object obj) {
        ChallengeListResult it = (ChallengeListResult) obj;
        Wa.i_2.f(it, "it");
        ChallengeListResult.Data data = it.getData();
        List<Challenge> list = data != null ? data.getList() : null;
        if (!Wa.u_2.e(list)) {
            list = null;
        }
        EditPostActivity.bindChallengeList(this.activity, list, false);
        ChallengeListResult.Data data2 = it.getData();
        Collection list2 = data2 != null ? data2.getList() : null;
        if (list2 != null && !list2.isEmpty()) {
            Analytics.logEvent("Publish_challengelist_show");
        }
        return Ja.n_2.a;
    }

    public ChallengeListCallback(EditPostActivity _this) {
        super(1);
        this.activity = _this;
    }
}
