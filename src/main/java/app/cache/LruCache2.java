/*
 * Bounded cache held in an access-ordered LinkedHashMap. put adds the value's getSize to
 * currentSize, then evicts least recently used entries until the total fits. Evictions, rejected
 * items and replaced values that differ are all reported through onItemEvicted. The second
 * constructor instead stores a MemoryPressure in the same map field: getMaxAge and
 * getRefreshInterval cast the field to MemoryPressure, while get, put and trimToSize cast it to
 * LinkedHashMap, so an instance supports only the methods that match its constructor.
 */
package app.cache;

import android.os.SystemClock;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import shared.MemoryPressure;

public class LruCache2 {

    public final Object map;

    /**
     * With the map constructor this is the sum of stored item sizes. The MemoryPressure
     * constructor starts it at -1, and getRefreshInterval then stores the uptime at which low
     * memory was first seen.
     */
    public long currentSize;

    public final long size;

    public LruCache2(long maxSize) {
        // Access order makes get move an entry to the end, so iteration begins at the least
        // recently used entry.
        this.map = new LinkedHashMap<Object, CacheEntry>(100, 0.75f, true);
        this.size = maxSize;
    }


    public synchronized Object get(Object key) {
        CacheEntry cacheEntry = (CacheEntry) ((java.util.LinkedHashMap) this.map).get(key);
        return cacheEntry != null ? cacheEntry.value : null;
    }

    /** Returns the size of the given item; the default is 1. Subclasses may override this. */
    public int getSize(Object item) {
        return 1;
    }
    /**
     * Example: size 5000 gives 5000 normally, and size 0 gives 1800000 under low memory.
     */
    public int getMaxAge() {
        boolean isLowMemory = ((MemoryPressure) this.map).isLowMemory();
        long size = this.size;
        if (!isLowMemory) {
            return size > 0 ? Math.min((int) size, 10000) : 10000;
        }
        return size > 0 ? Math.min((int) size, 1800000) : 1800000;
    }
    /**
     * Example: low memory first seen at uptime 1000 and queried at 150000 gives elapsed 149000,
     * which passes 120000 but not 300000, so the result is 2000.
     */
    public int getRefreshInterval() {
        if (!((MemoryPressure) this.map).isLowMemory()) return 700;
        long uptimeMillis = SystemClock.uptimeMillis();
        if (currentSize == -1) this.currentSize = uptimeMillis;
        long elapsed = uptimeMillis - this.currentSize;
        if (elapsed <= 120000) return 1000;
        return elapsed <= 300000 ? 2000 : 4000;
    }


    /** Called when an item leaves the cache or is too large to enter it. */
    public void onItemEvicted(Object key, Object value) {
    }


    public synchronized Object put(Object key, Object value) {
        int size = getSize(value);
        long itemSize = size;
        long maxSize = this.size;
        // An item as large as the whole cache is never stored. It goes straight to onItemEvicted,
        // and any existing entry for the key stays.
        if (itemSize >= maxSize) {
            onItemEvicted(key, value);
            return null;
        }
        if (value != null) this.currentSize += itemSize;
        CacheEntry cacheEntry = (CacheEntry) ((java.util.LinkedHashMap) this.map).put(key, value == null ? null : new CacheEntry(size, value));

        if (cacheEntry != null) {
            this.currentSize -= cacheEntry.size;
            if (!cacheEntry.value.equals(value)) {
                onItemEvicted(key, cacheEntry.value);
            }
        }
        trimToSize(this.size);
        return cacheEntry != null ? cacheEntry.value : null;
    }

    public synchronized void trimToSize(long size)
    {
        while (this.currentSize > size) {
            Iterator iterator = ((java.util.LinkedHashMap) this.map).entrySet().iterator();
            Map.Entry entry = (Map.Entry) iterator.next();
            CacheEntry cacheEntry = (CacheEntry) entry.getValue();
            this.currentSize -= cacheEntry.size;
            Object key = entry.getKey();
            iterator.remove();
            onItemEvicted(key, cacheEntry.value);
        }
    }

    public LruCache2(MemoryPressure memoryPressure, long maxSize) {
        this.map = memoryPressure;
        this.currentSize = -1;
        this.size = maxSize;
    }
}
