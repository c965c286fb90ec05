package exif;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;

/**
 * Reads the EXIF attributes of an image file through androidx's ExifInterface, with the default
 * value first as the post editor passes it. A file that can't be read has no attributes, so every
 * read gives the default.
 */
public final class ExifReader {
    public static final boolean DEBUG = false;
    private final ExifInterface exif;

    public ExifReader(String path) {
        ExifInterface read;
        try {
            read = new ExifInterface(path);
        } catch (IOException e) {
            read = null;
        }
        this.exif = read;
    }

    public int getAttributeInt(int defaultValue, String tag) {
        return this.exif == null ? defaultValue : this.exif.getAttributeInt(tag, defaultValue);
    }
}
