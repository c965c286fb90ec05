/*
 * A FileEncoder that can also report an int size for given Options.
 */
package app.keys;

import androidx.annotation.NonNull;

public interface SizedFileEncoder extends FileEncoder {

    int getSize(@NonNull Options options);
}
