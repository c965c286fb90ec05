/*
 * Holds the verbatim text that text-to-speech should speak as written; equality, hash and string
 * form all come from that one non-null string.
 */
package app.text;

import kotlin.jvm.internal.Intrinsics;

public final class VerbatimTtsAnnotation {
    public final String verbatim;

    public VerbatimTtsAnnotation(String str) {
        // A null argument fails here, before any field is set, so the verbatim field is never null
        // later.
        Intrinsics.checkNotNullParameter(str, "verbatim");
        this.verbatim = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerbatimTtsAnnotation)) {
            return false;
        }
        String str = ((VerbatimTtsAnnotation) obj).verbatim;
        String str2 = this.verbatim;
        return Intrinsics.areEqual(str2, str);
    }

    @Override
    public final int hashCode() {
        return this.verbatim.hashCode();
    }

    @Override
    public final String toString() {
        return "VerbatimTtsAnnotation(verbatim=" + this.verbatim + ')';
    }
}
