/*
 * Contract for a callback that is handed the SupportDatabase on creation and exposes a name.
 */
package storage.sqlite;

import storage.database.SupportDatabase;

public interface DatabaseCallback {
    void onCreate(SupportDatabase database);

    String getName();
}
