/*
 * A zero-argument function that asks the captured activity for its default view-model provider
 * factory on every invoke, so a lazy view-model lookup can fetch the factory only when it first
 * needs it.
 */
package app.instructor;

import com.garlavio.instructor.pages.InstructorInfoActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityFactoryProvider extends Lambda implements Function0 {
    public final InstructorInfoActivity activity;

    public ActivityFactoryProvider(InstructorInfoActivity instructorInfoActivity) {
        super(0);
        this.activity = instructorInfoActivity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
