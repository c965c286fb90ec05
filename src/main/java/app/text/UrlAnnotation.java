/*
 * Holds a URL string with value equality; the string must not be null, and equals and hashCode
 * depend only on it.
 */
package app.text;

import kotlin.jvm.internal.Intrinsics;

public final class UrlAnnotation {
    public final String url;

    public UrlAnnotation(String str) {
        // Fails immediately when given a null URL, so hashCode and toString can use the field
        // without a check.
        Intrinsics.checkNotNullParameter(str, "url");
        this.url = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UrlAnnotation)) {
            return false;
        }
        String str = ((UrlAnnotation) obj).url;
        String str2 = this.url;
        return Intrinsics.areEqual(str2, str);
    }

    @Override
    public final int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        return "UrlAnnotation(url=" + this.url + ')';
    }
}
