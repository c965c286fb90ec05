package app.keys;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * Encodes data to a file on disk.
 */
public interface FileEncoder {

    /**
     * Writes the data to the given file and returns true if successful.
     *
     * @param data    The data to write.
     * @param file    The File to write the data to.
     * @param options The options for this write.
     */
    boolean encode(@NonNull Object data, @NonNull File file, @NonNull Options options);
}
