/*
 * Zero-argument function over MainActivity: variant 0 returns the activity's ViewModelStore, and
 * any other variant returns its default CreationExtras. Each value is fetched from the activity on
 * every invoke, not stored here.
 */
package app.clicks;

import com.garlavio.main.pages.MainActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {

    public final int variant;
    public final MainActivity activity;

    public ViewModelStoreProvider(MainActivity mainActivity, int variant) {
        super(0);
        this.variant = variant;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
