/*
 * Performs one GroupsActivity action, picked by type, when invoked. Type 0 reloads the groups with
 * true, and type 1 clears the activity overlay, shows loading and reloads with false. Type 2
 * returns the activity's ViewModelStore, and any other value returns its default creation extras.
 * GroupsResultHandler uses type 1 as its retry action.
 */
package app.group;

import utils.ToastUtils;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import app.core.AppUtils;

import com.garlavio.group.pages.GroupsActivity;
import com.garlavio.group.viewmodels.GroupsViewModel;

public final class GroupsActivityAction extends Lambda implements Function0 {
    public final int type;
    public final GroupsActivity activity;

    public GroupsActivityAction(GroupsActivity groupsActivity, int type) {
        super(0);
        this.type = type;
        this.activity = groupsActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        GroupsActivity groupsActivity = this.activity;
        switch (this.type) {
            case 0:
                int i = GroupsActivity.companionMarker;
                GroupsViewModel.loadGroups(
                        (GroupsViewModel) groupsActivity.viewModel.getValue(), true);
                return unit;
            case 1:
                AppUtils.clearActivityOverlay(groupsActivity);
                ToastUtils.showLoading(groupsActivity);
                int i2 = GroupsActivity.companionMarker;
                GroupsViewModel.loadGroups(
                        (GroupsViewModel) groupsActivity.viewModel.getValue(), false);
                return unit;
            case 2:
                // Types 2 and above return objects rather than Unit, so their callers must cast
                // the result.
                return groupsActivity.getViewModelStore();
            default:
                return groupsActivity.getDefaultViewModelCreationExtras();
        }
    }
}
