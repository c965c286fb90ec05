package app.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.Log;

import app.album.data.MediaItem;

import appcontext.AppContextHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Video covers for uploads: the first frame of a picked video, and a bitmap written to a cache
 * file. Callers check the file afterwards, so failures leave it missing or empty rather than
 * throwing.
 */
public final class MediaFiles {
    private MediaFiles() {
    }

    /** Writes bitmap to file as a JPEG of full quality. */
    public static void saveJpeg(Bitmap bitmap, File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            Log.w("MediaFiles", "could not write " + file, e);
        }
    }

    /** The video's first frame, from its path or else its content uri; null when unreadable. */
    public static Bitmap videoCover(MediaItem item) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (!TextUtils.isEmpty(item.getPath())) {
                retriever.setDataSource(item.getPath());
            } else {
                retriever.setDataSource(AppContextHolder.getContext(), item.getContentUri());
            }
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (IOException ignored) {
                // nothing is left to free
            }
        }
    }
}
