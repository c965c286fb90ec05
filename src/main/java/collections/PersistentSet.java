/*
 * Implements a read-only set view over a backing map. Size and membership go straight to the map,
 * and iteration starts at root and walks through that map. EMPTY is built once in the static
 * initializer and shares one value as both root and sentinel.
 */
package collections;

import kotlin.collections.AbstractSet;

import java.util.Iterator;

public final class PersistentSet extends AbstractSet implements X.b {

    public static final PersistentSet EMPTY;
    public final Y.c_2 map;
    public final Object root;
    public final Object sentinel;

    static {
        a0.b value = a0.b.a;
        Y.c_2 sharedMap = Y.c_2.c;
        // The empty set uses the same object for root and sentinel, with the map returned by
        // Ya.a_2.q().
        EMPTY = new PersistentSet(value, value, Ya.a_2.q());
    }

    public PersistentSet(Object root, Object sentinel, Y.c_2 map) {
        this.root = root;
        this.sentinel = sentinel;
        this.map = map;
    }

    // Element count, taken from the backing map.
    @Override
    public final int getSize() {
        return this.map.b;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final Iterator<Object> iterator() {
        // Each call creates a new iterator seeded with root, so the set keeps no iteration state.
        return new Z.c_2(this.root, this.map);
    }
}
