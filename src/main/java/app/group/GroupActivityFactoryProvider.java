/*
 * Wraps the group activity as a zero-argument function that returns its default ViewModel factory
 * on each call, so the factory is only fetched when it is invoked.
 */
package app.group;

import com.garlavio.group.pages.GroupActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GroupActivityFactoryProvider extends Lambda implements Function0 {
    public final GroupActivity activity;


    public GroupActivityFactoryProvider(GroupActivity groupActivity) {
        // The 0 passed to Lambda is this function's arity, which matches Function0.
        super(0);
        this.activity = groupActivity;
    }

    @Override
    public final Object invoke() {
        return (this.activity).getDefaultViewModelProviderFactory();
    }
}
