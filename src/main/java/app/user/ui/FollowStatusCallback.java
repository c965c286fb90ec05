/*
 * One-argument callback that reads from a UserFollowedResult whether the viewed user is followed,
 * and passes that to UserProfileActivity.updateFollowState.
 */
package app.user.ui;

import com.garlavio.data.UserFollowedResult;
import com.garlavio.user.pages.UserProfileActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FollowStatusCallback extends Lambda<Object> implements Function1<Object, Object> {
    public final UserProfileActivity activity;

    public FollowStatusCallback(UserProfileActivity userProfileActivity) {
        super(1);
        this.activity = userProfileActivity;
    }

    @Override
    public final Object invoke(Object o) {
        UserFollowedResult it = (UserFollowedResult) o;
        // A failed result leaves the current follow state untouched.
        if (it.isSucceed()) {
            UserFollowedResult.Data data = it.getData();
            // Missing data counts as not followed.
            boolean hasFollow = data != null ? data.getHasFollow() : false;
            this.activity.updateFollowState(hasFollow);
        }
        return Unit.INSTANCE;
    }
}
