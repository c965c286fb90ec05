package app.share;

/**
 * One target of the share sheet: its icon and its title, whose string id also says which target it
 * is.
 */
public final class ShareItem {
    public final int icon;
    public final int id;

    public ShareItem(int icon, int id) {
        this.icon = icon;
        this.id = id;
    }
}
