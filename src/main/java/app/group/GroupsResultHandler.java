/*
 * Receives a GroupListResult for GroupsActivity and calls ToastUtils.onLoaded first on every
 * result. On success with data and a list, it refills the activity's adapter. On failure it shows
 * a retry that runs GroupsActivityAction type 1, which reloads with false. A success with null
 * data or a null list changes nothing and shows no retry.
 */
package app.group;

import utils.ToastUtils;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import app.core.AppUtils;

import widgets.GroupListAdapter;

import com.garlavio.data.Group;
import com.garlavio.data.GroupListResult;
import com.garlavio.group.pages.GroupsActivity;

import java.util.ArrayList;
import java.util.List;

public final class GroupsResultHandler extends Lambda implements Function1 {
    public final GroupsActivity activity;

    public GroupsResultHandler(GroupsActivity groupsActivity) {
        super(1);
        this.activity = groupsActivity;
    }

    @Override
    public final Object invoke(Object p0) {
        GroupListResult result = (GroupListResult) p0;
        GroupsActivity activity = this.activity;
        ToastUtils.onLoaded(activity);

        if (result.isSucceed()) {
            GroupListResult.Data data = result.getData();

            if (data != null) {
                List<Group> data_2 = data.getList();
                if (data_2 != null) {
                    GroupListAdapter groupListAdapter = activity.adapter;

                    // A null adapter drops the loaded list without error.
                    if (groupListAdapter != null) {
                        // The adapter's own list is refilled in place rather than replaced, and
                        // then notifyDataSetChanged() is called.
                        ArrayList arrayList = (ArrayList) groupListAdapter.items;
                        arrayList.clear();
                        arrayList.addAll(data_2);
                        groupListAdapter.notifyDataSetChanged();
                    }
                }
            }
        } else {
            AppUtils.showRetry(activity, 0, new GroupsActivityAction(activity, 1), 3);
        }

        return Unit.INSTANCE;
    }
}
