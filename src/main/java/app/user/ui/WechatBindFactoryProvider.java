/*
 * Kotlin zero-argument function holding a WechatBindAndSignInCNActivity. Each invoke returns that
 * activity's default ViewModelProvider factory, fetched again on every call.
 */
package app.user.ui;

import com.garlavio.user.pages.WechatBindAndSignInCNActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WechatBindFactoryProvider extends Lambda implements Function0 {
    public final WechatBindAndSignInCNActivity activity;

    public WechatBindFactoryProvider(WechatBindAndSignInCNActivity activity) {
        // Arity 0 for the Kotlin Lambda base, matching Function0's argument-free invoke.
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
