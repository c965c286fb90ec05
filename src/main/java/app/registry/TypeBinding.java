/*
 * Immutable pair of a Class and the FileEncoder bound to it.
 */
package app.registry;

import app.keys.FileEncoder;

public final class TypeBinding {
    public final FileEncoder converter;
    public final Class type;

    public TypeBinding(Class source, FileEncoder trace) {
        this.type = source;
        this.converter = trace;
    }
}
