/*
 * Single-method factory that turns a DatabaseConfiguration into a WritableDatabase.
 */
package storage.sqlite;

import storage.config.DatabaseConfiguration;

public interface OpenHelperFactory {
    WritableDatabase create(DatabaseConfiguration databaseConfiguration);
}
