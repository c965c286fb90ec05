package app.text;

import java.util.Comparator;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

/**
 * Orders list entries, chosen by kind. Kind 12 (the cover picker's frames): by the frame's time,
 * the first value of each pair, earliest first.
 */
public final class TextComparator implements Comparator<Object> {
    public final int kind;

    public TextComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return ComparisonsKt.compareValues((Comparable) ((Pair) a).getFirst(), (Comparable) ((Pair) b).getFirst());
    }
}
