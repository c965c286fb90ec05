package app.user.ui;

import com.garlavio.user.pages.WechatBindAndSignInCNActivity;

/**
 * Returns the activity's default factory on every invoke; nothing is cached.
 */
public final class WechatBindFactoryProvider extends Wa.j_2 implements Va.a_2 {
    public final WechatBindAndSignInCNActivity activity;

    public WechatBindFactoryProvider(WechatBindAndSignInCNActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
