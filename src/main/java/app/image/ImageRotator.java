/*
 * Rewrites an image file upright. It decodes the file, rotates the bitmap by its EXIF orientation,
 * and re-encodes it at quality 80 in the format ImageFormats detects for the file. The output
 * keeps the original path when the file's extension already names that format; otherwise it gets a
 * path with the matching extension, and the original file is deleted either way. A successful
 * write sets the rewritten flag that isRewritten reports. Any failure, checked or not, propagates
 * unwrapped through sneakyThrow.
 */
package app.image;

import app.imaging.ImageFormats;

import util.PreferenceStore;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import exif.ExifInterface;

import kotlin.text.StringsKt;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Locale;

public final class ImageRotator {
    /**
     * Nothing here sets it back to false, and isRewritten returns it whatever file is passed, so
     * it means that some earlier call succeeded.
     */
    public boolean rewritten;

    public final boolean isRewritten(File imageFile) {
        return rewritten;
    }

    public final File rotateAndCompress(File imageFile) throws FileNotFoundException {
        try {
            String tag = ImageFormats.TAG;

            // decodeFile gives null for an image it can't read. The getWidth call below then
            // throws, and the catch rethrows that.
            Bitmap original = BitmapFactory.decodeFile(imageFile.getAbsolutePath());

            // Rotate according to the EXIF orientation tag.
            int orientation = new ExifInterface(imageFile.getAbsolutePath())
                    .getAttributeInt(0, "Orientation");
            // Stays the identity unless the orientation is 6, 3 or 8 (90°, 180° or 270°). Any
            // other value leaves the pixels unrotated.
            Matrix matrix = new Matrix();
            switch (orientation) {
                case 6:
                    matrix.postRotate(90);
                    break;
                case 3:
                    matrix.postRotate(180);
                    break;
                case 8:
                    matrix.postRotate(270);
                    break;
            }
            // For 90° and 270° the output's width and height swap; the filter flag smooths the
            // resampling.
            Bitmap rotated = Bitmap.createBitmap(original, 0, 0,
                    original.getWidth(), original.getHeight(), matrix, true);

            Bitmap.CompressFormat format = ImageFormats.detectFormat(imageFile);
            File reencodedFile;
            // An unknown extension maps to null and never matches, so that file gets a new path.
            // For example, photo.JPG detected as PNG gets a path built from …/photo and "png",
            // while photo.jpeg detected as JPEG keeps its path.
            if (format == formatFromExtension(imageFile)) {
                reencodedFile = imageFile;
            } else {
                String expectedExtension;
                String path = imageFile.getAbsolutePath();
                int index = StringsKt.lastIndexOf(path, ".", 6);
                if (index != -1) {
                    path = path.substring(0, index);
                }
                // JPEG, and any format other than PNG or WEBP, gets the jpg extension.
                switch (format) {
                    case PNG:
                        expectedExtension = "png";
                        break;
                    case WEBP:
                        expectedExtension = "webp";
                        break;
                    default:
                        expectedExtension = "jpg";
                        break;
                }
                reencodedFile = new File(PreferenceStore.replaceExtension(path, ".", expectedExtension));
            }

            // The pixels are already in memory, so the source can go before writing. When the path
            // is unchanged, the stream below creates the file again.
            imageFile.delete();

            File parentDirectory = reencodedFile.getParentFile();
            if (parentDirectory != null) {
                // The mkdirs result is ignored; a directory that already exists is fine.
                parentDirectory.mkdirs();
            }
            FileOutputStream outputStream = null;
            try {
                outputStream = new FileOutputStream(reencodedFile.getAbsolutePath());
                // Quality 80 applies to lossy formats; PNG ignores it.
                rotated.compress(format, 80, outputStream);
            } finally {
                if (outputStream != null) {
                    outputStream.flush();
                    outputStream.close();
                }
            }
            // Set only after the stream has closed without error.
            rewritten = true;
            return reencodedFile;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Maps the file's extension to a format, or null when the extension is not recognised.
    private static Bitmap.CompressFormat formatFromExtension(File file) {
        String name = file.getName();
        int index = name.lastIndexOf('.');
        // Lower-cased with Locale.ROOT, so IMG.JPEG matches "jpeg" whatever the device locale. A
        // name with no dot gives "", which maps to null.
        String extension = index == -1 ? "" : name.substring(index + 1).toLowerCase(Locale.ROOT);
        switch (extension) {
            case "png":
                return Bitmap.CompressFormat.PNG;
            case "webp":
                return Bitmap.CompressFormat.WEBP;
            case "jpg":
            case "jpeg":
                return Bitmap.CompressFormat.JPEG;
            default:
                return null;
        }
    }

    // Rethrows any exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable, checked ones included, is
        // thrown as is. The RuntimeException return type is never produced; it only lets callers
        // write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
