package app.share;

/**
 * One target of the share sheet: its icon, its title, and its id, which says which target it is
 * (the title's string id itself, or a view id naming the target).
 */
public final class ShareItem {
    public final int icon;
    public final int id;
    public final int title;

    public ShareItem(int icon, int id) {
        this(icon, id, id);
    }

    public ShareItem(int icon, int title, int id) {
        this.icon = icon;
        this.title = title;
        this.id = id;
    }
}
