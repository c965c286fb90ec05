/*
 * Kotlin zero-argument function bound to a WechatBindAndSignInCNActivity. It supplies either the
 * activity's ViewModelStore or its default CreationExtras, and the mode fixed at construction
 * makes the choice.
 */
package app.user.ui;

import com.garlavio.user.pages.WechatBindAndSignInCNActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WechatBindViewModelStoreProvider extends Lambda implements Function0 {
    // 0 returns the view model store, any other value the creation extras
    public final int mode;
    public final WechatBindAndSignInCNActivity activity;

    public WechatBindViewModelStoreProvider(WechatBindAndSignInCNActivity activity, int mode) {
        // Arity 0 for the Kotlin Lambda base, matching Function0.
        super(0);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Only 0 is matched explicitly, so every other int, for example 2 or -1, takes the default
        // branch; each call reads the activity afresh.
        switch (mode) {
            case 0:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
