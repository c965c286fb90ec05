/*
 * Zero-argument Kotlin function that returns the captured activity's default ViewModel provider
 * factory, reading it again on every invoke call.
 */
package tuner.listeners;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.garlavio.tuner.pages.TunerActivity;

public final class TunerFactoryProvider extends Lambda implements Function0 {
    public final TunerActivity activity;

    public TunerFactoryProvider(TunerActivity tunerActivity) {
        super(0);
        this.activity = tunerActivity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
