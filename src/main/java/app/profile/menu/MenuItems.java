/*
 * Builds the two lists of profile menu entries for a given activity and holds the region value
 * that their actions read. Each entry pairs a key and resource ids with a no-argument action. The
 * share, help, progress, history and account entries use MenuActionHandler codes,
 * anti-counterfeiting wraps the caller's listener, and about uses the shared AboutUsAction.
 */
package app.profile.menu;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import menu.MenuItem;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

public abstract class MenuItems {
    public static final Integer[] resourceIds = {2131886478, 2131886810, 2131886495, 2131887184, 2131886213, 2131886479, 2131887082};
    /**
     * This starts null and stays null until something assigns it, and every region check then
     * treats it as non-"CN".
     */
    public static String region;

    public static ArrayList buildAccountMenu(FragmentActivity fragmentActivity) {
        // Codes 2, 3 and 4 select course progress, post history and the default account-binding
        // branch.
        return CollectionsKt.arrayListOf(new MenuItem("course_progress", 2131886295, 2131231372, new MenuActionHandler(fragmentActivity, 2)), new MenuItem("history", 2131886185, 2131231377, new MenuActionHandler(fragmentActivity, 3)), new MenuItem("account", 2131886112, 2131231364, new MenuActionHandler(fragmentActivity, 4)));
    }

    public static ArrayList buildMainMenu(FragmentActivity fragmentActivity, Function1 mClickAntiCounterfeitingListener) {
        // The listener is called with the key "anti_counterfeiting" when this entry's action runs.
        return CollectionsKt.arrayListOf(new MenuItem("share", 2131887034, 2131231384, new MenuActionHandler(fragmentActivity, 0)), new MenuItem("anti_counterfeiting", 2131886331, 2131231040, new GuardedAction(mClickAntiCounterfeitingListener)), new MenuItem("help_center", 2131886482, 2131231375, new MenuActionHandler(fragmentActivity, 1)), new MenuItem("about", 2131886107, 2131231363, AboutUsAction.INSTANCE));
    }
}
