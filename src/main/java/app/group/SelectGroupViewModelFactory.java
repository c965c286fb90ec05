/*
 * Returns SelectGroupActivity's default ViewModelProvider.Factory each time it is invoked, reading
 * it from the activity at call time, so the activity must be able to supply it then.
 */
package app.group;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import com.garlavio.group.pages.SelectGroupActivity;

public final class SelectGroupViewModelFactory extends Lambda implements Function0 {
    public final SelectGroupActivity activity;

    public SelectGroupViewModelFactory(SelectGroupActivity selectGroupActivity) {
        super(0);
        this.activity = selectGroupActivity;
    }

    @Override
    public final Object invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
