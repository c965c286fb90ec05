package menu;

import kotlin.jvm.functions.Function0;

/**
 * One entry of the profile tab's menus: a key (also the view's tag), a title and an icon resource,
 * and the action a tap runs.
 */
public final class MenuItem {
    public final String key;
    public final int title;
    public final int iconRes;
    public final Function0<?> action;

    public MenuItem(String key, int title, int iconRes, Function0<?> action) {
        this.key = key;
        this.title = title;
        this.iconRes = iconRes;
        this.action = action;
    }
}
