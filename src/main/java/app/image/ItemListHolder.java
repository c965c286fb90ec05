/*
 * Holds one untyped ArrayList, created empty with the holder and, being final, never replaced.
 */
package app.image;

import java.util.ArrayList;

public final class ItemListHolder {
    public final ArrayList items = new ArrayList();
}
