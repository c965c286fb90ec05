package widgets;

/**
 * Set on a LongClickLayout (a post's like button in a feed): while it is pressed long, its touches
 * go to the feed's screen through the listener's feed (adapters.AdapterCallback).
 */
public interface LongClickLayoutListener {
}
