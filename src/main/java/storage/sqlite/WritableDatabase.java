/*
 * Closeable database handle that exposes its SupportDatabase and switches write-ahead logging on
 * or off.
 */
package storage.sqlite;

import java.io.Closeable;

import storage.database.SupportDatabase;

public interface WritableDatabase extends Closeable {
    SupportDatabase getDatabase();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
