package tuples;

/**
 * Two values read as fields: a picker row's value and label, a tab's title and page.
 */
public final class Pair2<A, B> {
    public final A first;
    public final B second;

    public Pair2(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
