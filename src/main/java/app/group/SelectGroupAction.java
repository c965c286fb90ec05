/*
 * Performs one SelectGroupActivity action, picked by type, when invoked. Type 0 reloads the groups
 * with true and returns Unit, type 1 returns the activity's ViewModelStore, and any other value
 * returns its default creation extras. Unlike GroupsActivityAction, it has no case that shows
 * loading or clears an overlay.
 */
package app.group;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import com.garlavio.group.pages.SelectGroupActivity;
import com.garlavio.group.viewmodels.GroupsViewModel;

public final class SelectGroupAction extends Lambda implements Function0 {
    public final int type;
    public final SelectGroupActivity activity;

    public SelectGroupAction(SelectGroupActivity selectGroupActivity, int type) {
        super(0);
        this.type = type;
        this.activity = selectGroupActivity;
    }

    @Override
    public final Object invoke() {
        SelectGroupActivity selectGroupActivity = this.activity;
        switch (this.type) {
            case 0:
                int i = SelectGroupActivity.companionMarker;
                GroupsViewModel.loadGroups(
                        (GroupsViewModel) selectGroupActivity.viewModel.getValue(), true);
                return Unit.INSTANCE;
            case 1:
                return selectGroupActivity.getViewModelStore();
            default:
                return selectGroupActivity.getDefaultViewModelCreationExtras();
        }
    }
}
