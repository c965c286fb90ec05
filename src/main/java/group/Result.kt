package group

import android.content.Context
import android.content.Intent
import com.garlavio.group.pages.GroupActivity

/**
 * Opens a group's page; [name] is its title until the page has loaded the group.
 */
fun openGroup(context: Context, groupId: String?, name: String?) {
    context.startActivity(Intent(context, GroupActivity::class.java).putExtra("id", groupId).putExtra("name", name))
}
