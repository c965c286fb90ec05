/*
 * Passes the user info from a successful User response to the fragment's bindUserInfo, or passes
 * null when the response has no data. A failed response leaves the page as it is.
 */
package app.user.ui;

import com.garlavio.data.User;
import com.garlavio.user.pages.ProfileLoggedInFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProfileUserInfoLambda extends Lambda implements Function1 {
    public final ProfileLoggedInFragment this$0;

    public ProfileUserInfoLambda(ProfileLoggedInFragment profileLoggedInFragment) {
        super(1);
        this.this$0 = profileLoggedInFragment;
    }

    @Override
    public final Object invoke(Object object) {
        User user = (User) object;
        if (user.isSucceed()) {
            User.Data data = user.getData();
            User.UserInfo userInfo = data != null ? data.getUserInfo() : null;
            this.this$0.bindUserInfo(userInfo);
        }
        return Unit.INSTANCE;
    }
}
