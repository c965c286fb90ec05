/*
 * Supplies one of two pieces of an activity's view-model setup through a no-argument function. The
 * kind fixed at construction picks which one, and it is read fresh from the activity on each
 * invoke.
 */
package app.dispatch2;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Kind 0 returns the activity's ViewModelStore, any other kind its default creation extras.
 */
public final class ViewModelOwnerProducer extends Lambda implements Function0 {
    public final ComponentActivity activity;
    public final int kind;

    public ViewModelOwnerProducer(ComponentActivity activity, int kind) {
        super(0);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects the store; every other value falls through to the creation extras.
        if (this.kind == 0) {
            return this.activity.getViewModelStore();
        }
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
