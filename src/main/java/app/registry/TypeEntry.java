/*
 * Immutable pair of a Class and the SizedFileEncoder bound to it.
 */
package app.registry;

import app.keys.SizedFileEncoder;

public final class TypeEntry {
    public final SizedFileEncoder decoder;
    public final Class type;

    public TypeEntry(Class source, SizedFileEncoder trace) {
        this.type = source;
        this.decoder = trace;
    }
}
