package app.group;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import app.course.ui.MultiTypeAdapter;

import com.garlavio.data.Group;
import com.garlavio.data.GroupListResult;
import com.garlavio.group.pages.SelectGroupActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * On success with a list, refills the adapter source in place and calls notifyDataSetChanged(). A
 * failure, null data or a null list leaves the source unchanged and shows no retry or message.
 */
public final class SelectGroupResultHandler extends Lambda implements Function1 {
    public final SelectGroupActivity activity;

    public SelectGroupResultHandler(SelectGroupActivity selectGroupActivity) {
        super(1);
        this.activity = selectGroupActivity;
    }

    @Override
    public final Object invoke(Object p0) {
        GroupListResult result = (GroupListResult) p0;
        if (result.isSucceed()) {
            GroupListResult.Data data = result.getData();
            if (data != null) {
                List<Group> data_2 = data.getList();
                if (data_2 != null) {
                    MultiTypeAdapter adapter = activity.adapter;
                    if (adapter != null) {
                        ArrayList source = (ArrayList) adapter.source;
                        source.clear();
                        source.addAll(data_2);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
