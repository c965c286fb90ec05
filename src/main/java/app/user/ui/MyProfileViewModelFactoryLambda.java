/*
 * Zero-argument function returning the profile activity's default view-model factory, read from
 * the activity on each call rather than stored.
 */
package app.user.ui;

import com.garlavio.user.pages.MyProfileActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MyProfileViewModelFactoryLambda extends Lambda implements Function0 {
    public final MyProfileActivity activity;

    public MyProfileViewModelFactoryLambda(MyProfileActivity myProfileActivity) {
        super(0);
        this.activity = myProfileActivity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
