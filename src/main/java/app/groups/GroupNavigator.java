package app.groups;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.garlavio.group.pages.GroupActivity;

/** Opens a group's page; the name is shown until the group's detail has loaded. */
public final class GroupNavigator {
    private GroupNavigator() {
    }

    public static void openGroup(Context context, String groupId, String groupName) {
        Intent intent = new Intent(context, GroupActivity.class);
        intent.putExtra("id", groupId);
        intent.putExtra("name", groupName);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
