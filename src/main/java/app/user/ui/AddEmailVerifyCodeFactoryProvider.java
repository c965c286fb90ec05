package app.user.ui;

import com.garlavio.user.pages.AddEmailVerifyCodeActivity;

/**
 * Returns the activity's default factory on every invoke; nothing is cached.
 */
public final class AddEmailVerifyCodeFactoryProvider extends Wa.j_2 implements Va.a_2 {
    public final AddEmailVerifyCodeActivity activity;

    public AddEmailVerifyCodeFactoryProvider(AddEmailVerifyCodeActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
