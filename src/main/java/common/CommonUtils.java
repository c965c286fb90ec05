package common;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.groups.GroupNavigator;

import app.views.ResultKt;

import kotlin.jvm.functions.Function0;

/**
 * The state check and load-more helpers (app.views.ResultKt) under the name the goods screens
 * import them by, and the group page's opener the topic feed calls.
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    public static void checkState(boolean expression, String message) {
        ResultKt.checkState(expression, message);
    }

    public static void addLoadMoreListener(RecyclerView recyclerView, Function0 onLoadMore) {
        ResultKt.setOnLoadMoreListener(recyclerView, onLoadMore);
    }

    /** Opens a group's page (the topic feed's group tag). */
    public static void openGroup(Context context, String groupId, String groupName) {
        GroupNavigator.openGroup(context, groupId, groupName);
    }
}
