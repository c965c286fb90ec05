/*
 * Kotlin zero-argument function that, when invoked, returns the default ViewModel provider factory
 * of the activity given to its constructor.
 */
package app.video;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelFactory extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ActivityViewModelFactory(ComponentActivity coverSelectActivity) {
        // Arity 0 declares that invoke takes no arguments.
        super(0);
        this.activity = coverSelectActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
