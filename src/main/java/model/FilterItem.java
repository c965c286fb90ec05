package model;

/**
 * One choice in the review filter drawer: a spec value or a star rating. label and title are the
 * same text (the value sent to the server); rating choices show a star badge.
 */
public final class FilterItem {
    public final String label;
    public final String title;
    public boolean selected;
    public final boolean badgeVisible;

    public FilterItem(String label, boolean selected, boolean badgeVisible) {
        this.label = label;
        this.title = label;
        this.selected = selected;
        this.badgeVisible = badgeVisible;
    }
}
