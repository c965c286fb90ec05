/*
 * Hands the guide activity's own ViewModel parts to a caller: kind 0 returns its ViewModelStore
 * and any other kind its default CreationExtras. Both are read from the activity on each invoke,
 * not cached at construction.
 */
package app.guide;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.garlavio.guide.pages.GuideActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoreOrExtrasProvider extends Lambda implements Function0 {
    public final int kind;
    public final GuideActivity activity;

    public StoreOrExtrasProvider(GuideActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ViewModelStore store = activity.getViewModelStore();
                return store;
            default:
                CreationExtras extras = activity.getDefaultViewModelCreationExtras();
                return extras;
        }
    }
}
