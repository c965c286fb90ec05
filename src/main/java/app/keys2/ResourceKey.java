/*
 * Key made of a name and an index: two keys are equal when both index and name match, and hashCode
 * multiplies the name's hash by 31 and adds IntHasher's hash of the index.
 */
package app.keys2;

import hashing.IntHasher;

public final class ResourceKey {
    public String name;
    public int index;

    @Override
    public final boolean equals(Object obj) {
        boolean match = true;
        if (this == obj) match = true;
        else if (!(obj instanceof ResourceKey)) match = false;
        else if (index != ((ResourceKey)obj).index) match = false;
        else match = name.equals(((ResourceKey)obj).name);
        return match;
    }

    @Override
    public final int hashCode() {
        return name.hashCode() * 31 + IntHasher.hash(index);
    }
}
