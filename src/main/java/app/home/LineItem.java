package app.home;

/**
 * The divider line that closes a section of the featured feed.
 */
public final class LineItem {
}
