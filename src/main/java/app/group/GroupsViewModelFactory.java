/*
 * Returns GroupsActivity's default ViewModelProvider.Factory each time it is invoked, reading it
 * from the activity at call time rather than when this object is built.
 */
package app.group;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.garlavio.group.pages.GroupsActivity;

public final class GroupsViewModelFactory extends Lambda implements Function0 {
    public final GroupsActivity activity;

    public GroupsViewModelFactory(GroupsActivity groupsActivity) {
        super(0);
        this.activity = groupsActivity;
    }

    @Override
    public final Object invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
