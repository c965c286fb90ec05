/*
 * Supplies VideoSignActivity's default ViewModel provider factory through a zero-argument Kotlin
 * function.
 */
package app.user.ui;

import com.garlavio.user.pages.VideoSignActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final VideoSignActivity activity;

    public ViewModelFactoryProvider(VideoSignActivity videoSignActivity) {
        super(0);
        this.activity = videoSignActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The factory is read from the activity on each invoke, not captured at construction.
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
