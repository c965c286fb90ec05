/*
 * Keeps the hash code computed by hashCode in cachedHash, and each overridden mutator zeroes it
 * before delegating, so the next hashCode call recomputes it from the changed contents.
 */
package app.cache;

import collection.ObjectPool;

public final class CachingMap extends ObjectPool {


    /**
     * Zero means nothing is cached, so a map whose real hash is zero recomputes it on every call.
     */
    public int cachedHash;

    public CachingMap(int i) {
        super(i);
    }

    @Override
    public final void clear() {
        cachedHash = 0;
        super.clear();
    }

    @Override
    public final void putAll(ObjectPool objectPool) {
        cachedHash = 0;
        super.putAll(objectPool);
    }

    @Override
    public final Object removeAt(int i) {
        cachedHash = 0;
        return super.removeAt(i);
    }

    @Override
    public final int hashCode() {
        if (cachedHash == 0) cachedHash = super.hashCode();
        return cachedHash;
    }

    @Override
    public final Object setValueAt(int index, Object value) {
        cachedHash = 0;
        return super.setValueAt(index, value);
    }

    @Override
    public final Object put(Object o, Object value) {
        cachedHash = 0;
        return super.put(o, value);
    }
}
