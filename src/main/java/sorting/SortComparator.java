package sorting;

import app.interaction.KeyTimestamp;

import java.util.Comparator;

/**
 * Order of the saved search keywords (kinds 14 and 15: the history page and the save): the most
 * recently used first.
 */
public final class SortComparator implements Comparator<KeyTimestamp> {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(KeyTimestamp first, KeyTimestamp second) {
        return Long.compare(second.timestamp, first.timestamp);
    }
}
