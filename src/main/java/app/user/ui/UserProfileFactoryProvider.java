/*
 * Returns the user profile activity's default ViewModelProvider.Factory each time it is invoked,
 * read from the activity at that call.
 */
package app.user.ui;

import com.garlavio.user.pages.UserProfileActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UserProfileFactoryProvider extends Lambda
implements Function0 {
    public final UserProfileActivity activity;

    public UserProfileFactoryProvider(UserProfileActivity userProfileActivity) {
        super(0);
        this.activity = userProfileActivity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
