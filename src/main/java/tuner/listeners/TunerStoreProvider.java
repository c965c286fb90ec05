/*
 * Zero-argument Kotlin function over TunerActivity that returns its ViewModelStore for kind 0 and
 * its default creation extras for any other kind. Together with TunerFactoryProvider it supplies
 * the store, factory and extras that a ViewModelProvider is built from.
 */
package tuner.listeners;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.garlavio.tuner.pages.TunerActivity;

public final class TunerStoreProvider extends Lambda implements Function0 {
    public final int kind;
    public final TunerActivity activity;

    public TunerStoreProvider(TunerActivity tunerActivity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = tunerActivity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                return this.activity.getViewModelStore();
            }
            default: {
                return this.activity.getDefaultViewModelCreationExtras();
            }
        }
    }
}
