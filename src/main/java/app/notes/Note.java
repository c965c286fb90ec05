/*
 * Value pair of a string id and an int icon, equal only when both match. The constructor does not
 * check id, but hashCode requires a non-null id.
 */
package app.notes;

import kotlin.jvm.internal.Intrinsics;

public final class Note {
    public final String id;
    public final int icon;

    public Note(String id, int icon) {
        this.id = id;
        this.icon = icon;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Note p)) {
            return false;
        }
        return Intrinsics.areEqual(this.id, p.id) && this.icon == p.icon;
    }

    @Override
    public final int hashCode() {
        // Example: an id hashing to 2 with icon 3 gives 2 * 31 + 3 = 65.
        return Integer.hashCode(this.icon) + (this.id.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Note(id=" + this.id + ", icon=" + this.icon + ")";
    }
}
