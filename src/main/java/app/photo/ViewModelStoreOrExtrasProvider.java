/*
 * Supplies either a BaseWebViewActivity's ViewModelStore or its default creation extras as a
 * no-argument function; index selects which. The value is read from the activity on each call.
 */
package app.photo;

import com.garlavio.base.page.BaseWebViewActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOrExtrasProvider extends Lambda implements Function0 {
    public final int index;
    public final BaseWebViewActivity activity;

    @Override
    public final Object invoke() {
        // Index 0 returns the store; every other index returns the creation extras.
        switch (this.index) {
            case 0:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }

    public ViewModelStoreOrExtrasProvider(BaseWebViewActivity baseWebViewActivity, int i) {
        super(0);
        this.index = i;
        this.activity = baseWebViewActivity;
    }
}
