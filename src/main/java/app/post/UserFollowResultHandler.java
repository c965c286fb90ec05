/*
 * Applies the result of a follow request to the post screen: on success it copies the returned
 * follow flag into the activity's post detail and refreshes the follow UI from it, and a failed
 * result changes nothing.
 */
package app.post;

import com.garlavio.data.PostDetail;
import com.garlavio.data.UserFollowedResult;
import com.garlavio.post.pages.PostActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UserFollowResultHandler extends Lambda implements Function1 {
    public final PostActivity activity;

    public UserFollowResultHandler(PostActivity postActivity) {
        super(1);
        this.activity = postActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        UserFollowedResult userFollowedResult = (UserFollowedResult) obj;
        Intrinsics.checkNotNullParameter(userFollowedResult, "it");
        if (userFollowedResult.isSucceed()) {
            PostDetail postDetail = this.activity.postDetail;
            if (postDetail != null) {
                UserFollowedResult.Data data = userFollowedResult.getData();
                // Missing data counts as not followed.
                postDetail.setHasFollow(data != null ? data.getHasFollow() : false);
            }
            PostDetail postDetail2 = this.activity.postDetail;
            // The state is read back from the detail so the UI matches what was stored; with no
            // detail, the UI shows not followed.
            this.activity.updateFollowState(postDetail2 != null ? postDetail2.getHasFollow() : false);
        }
        return Unit.INSTANCE;
    }
}
