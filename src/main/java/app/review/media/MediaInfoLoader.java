/*
 * Builds a MediaItem for an image or video Uri on behalf of the review screen, or returns null. It
 * first queries the content resolver and, if the first row has a _data column, reads name, size,
 * dimensions and date from the columns, falling back column by column. For videos it then reads
 * real dimensions with MediaMetadataRetriever and writes the first frame as a JPEG thumbnail into
 * the cache folder. Without a usable row it treats the Uri path as a file, copies the content into
 * the cache on Android Q and later when that file is absent, and measures it directly.
 */
package app.review.media;

import logs.LogBuffer;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;

import com.garlavio.product.review.viewmodels.AddReviewViewModel;

import app.album.data.MediaItem;
import app.album.data.MediaType;
import app.common2.AppUtils2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MediaInfoLoader extends SuspendLambda implements Function1<Object, Object> {

    public final AddReviewViewModel viewModel;

    /**
     * 0 selects the image handling; any other value is treated as video.
     */
    public final int mediaType;

    public final Context context;

    /**
     * When null, no lookup is done and the body returns null.
     */
    public final Uri uri;

    public MediaInfoLoader(AddReviewViewModel addReviewViewModel, Context context, Uri uri, int mediaType, Continuation continuation) {
        super(1, continuation);
        this.viewModel = addReviewViewModel;
        this.context = context;
        this.uri = uri;
        this.mediaType = mediaType;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new MediaInfoLoader(this.viewModel, this.context, this.uri, this.mediaType, continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        return ((MediaInfoLoader) this.create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        this.viewModel.getClass();
        Context context = this.context;
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = this.uri;
        MediaItem item = null;
        // A missing Uri or resolver skips every lookup and falls through to return null.
        if (uri != null && contentResolver != null) {
            Cursor cursor;
            try {
                // A failing query is logged and treated like a missing cursor, which sends control
                // to the file-based branch further down.
                cursor = contentResolver.query(uri, null, null, null, null);
            } catch (Throwable e) {
                ArrayList logTrees = LogBuffer.entries;
                LogBuffer.log(e, "media info");
                cursor = null;
            }

            MediaType video = MediaType.VIDEO;
            MediaType image = MediaType.IMAGE;
            int mType = this.mediaType;

            if (cursor != null) {
                try {
                // Only the first row is used; an empty cursor or one without _data closes the
                // cursor in the finally block and falls through to the file-based branch.
                if (cursor.moveToFirst() && cursor.getColumnIndex("_data") != -1) {
                    String title = "";
                    if (mType == 0) {
                        String path = uri.getPath();
                        // The id is derived from the Uri's path, with an empty string when the Uri
                        // has no path.
                        long id = AddReviewViewModel.hashToLong(path == null ? "" : path);
                        String data = cursor.getString(cursor.getColumnIndexOrThrow("_data"));

                        // Title falls back from _display_name to title, and stays empty when both
                        // columns are absent.
                        try {
                            title = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                        } catch (Throwable e) {
                            try {
                                title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                            } catch (Throwable e1) {
                            }
                        }

                        // _size has no fallback, so a missing column throws out of this method
                        // after the finally block closes the cursor.
                        long size = cursor.getLong(cursor.getColumnIndexOrThrow("_size"));

                        int width = 0;
                        try {
                            width = cursor.getInt(cursor.getColumnIndexOrThrow("width"));
                        } catch (Throwable e) {
                        }

                        int height = 0;
                        try {
                            height = cursor.getInt(cursor.getColumnIndexOrThrow("height"));
                        } catch (Throwable e) {
                        }

                        // date_added is in seconds, so 1,000 becomes 1,000,000 ms; if unavailable,
                        // date_modified is tried, then the current time.
                        Date date;
                        try {
                            date = new Date(TimeUnit.SECONDS.toMillis(cursor.getLong(cursor.getColumnIndexOrThrow("date_added"))));
                        } catch (Throwable e) {
                            try {
                                date = new Date(TimeUnit.SECONDS.toMillis(cursor.getLong(cursor.getColumnIndexOrThrow("date_modified"))));
                            } catch (Throwable e1) {
                                date = new Date();
                            }
                        }

                        // Image items carry zero duration and no thumbnail.
                        return new MediaItem(Long.valueOf(id), image, title, date, uri, width, height, data, null, null, 0L, null, null, null, true, size);
                    }

                    // Any non-zero mediaType reaches this video branch, which repeats the column
                    // reads and also takes a duration.
                    String path = uri.getPath();
                    long id = AddReviewViewModel.hashToLong(path == null ? "" : path);
                    String data = cursor.getString(cursor.getColumnIndexOrThrow("_data"));

                    try {
                        title = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                    } catch (Throwable e) {
                        try {
                            title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                        } catch (Throwable e1) {
                        }
                    }

                    // Stays 0 when the provider has no duration column.
                    long duration = 0L;
                    try {
                        duration = cursor.getLong(cursor.getColumnIndexOrThrow("duration"));
                    } catch (Throwable e) {
                    }
                    long size = cursor.getLong(cursor.getColumnIndexOrThrow("_size"));

                    int width = 0;
                    try {
                        width = cursor.getInt(cursor.getColumnIndexOrThrow("width"));
                    } catch (Throwable e) {
                    }

                    int height = 0;
                    try {
                        height = cursor.getInt(cursor.getColumnIndexOrThrow("height"));
                    } catch (Throwable e) {
                    }

                    Date date;
                    try {
                        date = new Date(TimeUnit.SECONDS.toMillis(cursor.getLong(cursor.getColumnIndexOrThrow("date_added"))));
                    } catch (Throwable e) {
                        try {
                            date = new Date(TimeUnit.SECONDS.toMillis(cursor.getLong(cursor.getColumnIndexOrThrow("date_modified"))));
                        } catch (Throwable e1) {
                            date = new Date();
                        }
                    }

                    // The name joins the hash of the _data path with the current time in
                    // milliseconds, so repeated loads of the same video get separate files.
                    File thumbnail = new File(AppUtils2.getCacheFolder(context), data.hashCode() + "_" + System.currentTimeMillis() + ".jpg");

                    // Any failure while reading the _data file sends control to the catch below,
                    // which retries with the Uri's own path.
                    try {
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        try {
                        retriever.setDataSource(data);
                        // If a metadata key is absent, String.valueOf yields "null" and parseInt
                        // throws, which also leads to the catch.
                        int rotation = Integer.parseInt(String.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)));
                        Bitmap frameAtTime = retriever.getFrameAtTime();
                        height = Integer.parseInt(String.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)));
                        int videoWidth = Integer.parseInt(String.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)));
                        // Videos rotated by a quarter turn swap width and height
                        if (rotation != 90 && rotation != 270) {
                            width = videoWidth;
                        } else {
                            width = height;
                            height = videoWidth;
                        }

                        // Without a frame no file is written, yet the thumbnail path is still
                        // returned below.
                        if (frameAtTime != null) {
                            try (FileOutputStream fileOutputStream = new FileOutputStream(thumbnail)) {
                                frameAtTime.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                                frameAtTime.recycle();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        } finally {
                            // The retriever is released whether extraction succeeded or threw.
                            retriever.release();
                        }
                    } catch (Throwable e) {
                        // The retry reads the Uri's path as a file; the returned item's data field
                        // also takes this path, or the cache copy's path.
                        data = uri.getPath();
                        if (!(new File(uri.getPath())).exists()) {
                            // Before Android Q a missing file ends the load with null; from Q on,
                            // the content is copied into the cache and used instead.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                return null;
                            }

                            File copied = new File(AppUtils2.copyUriToCache(this.context, uri));
                            if (!copied.exists()) {
                                return null;
                            }

                            data = copied.getAbsolutePath();
                        }

                        try {
                            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                            try {
                            retriever.setDataSource(data);
                            int rotation = Integer.parseInt(String.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)));
                            Bitmap frameAtTime = retriever.getFrameAtTime();
                            height = Integer.parseInt(String.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)));
                            int videoWidth = Integer.parseInt(String.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)));
                            if (rotation != 90 && rotation != 270) {
                                width = videoWidth;
                            } else {
                                width = height;
                                height = videoWidth;
                            }

                            if (frameAtTime != null) {
                                try (FileOutputStream fileOutputStream = new FileOutputStream(thumbnail)) {
                                    frameAtTime.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                                    frameAtTime.recycle();
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                }
                            }
                            } finally {
                                retriever.release();
                            }
                        } catch (Exception e1) {
                            ArrayList logTrees = LogBuffer.entries;
                            LogBuffer.log(e1, "media info");
                        }

                        // The first error is logged after the retry, whether or not the retry
                        // succeeded; width and height keep whatever the columns or the retry gave.
                        ArrayList logTrees = LogBuffer.entries;
                        LogBuffer.log(e, "media info");
                    }

                    String thumbnailPath = thumbnail.getAbsolutePath();
                    return new MediaItem(Long.valueOf(id), video, title, date, uri, width, height, data, null, null, duration, thumbnailPath, null, null, true, size);
                }
                } finally {
                // Runs on every exit from the cursor branch, including the early null returns and
                // the returned items.
                cursor.close();
                }
            }

            // Reached when the cursor is null, empty or lacks _data.
            try {
                String path = uri.getPath();
                File file = new File(uri.getPath());
                if (!file.exists()) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        return null;
                    }

                    file = new File(AppUtils2.copyUriToCache(this.context, uri));
                    if (!file.exists()) {
                        return null;
                    }
                    path = file.getAbsolutePath();
                }

                Intrinsics.checkNotNull(path);
                long id = AddReviewViewModel.hashToLong(path);

                String title;
                // Title is the text after the last slash, so "/a/b/clip.mp4" gives "clip.mp4"; a
                // path ending in a slash, or with none, is used whole.
                int lastSlash = StringsKt.lastIndexOf(path, "/", StringsKt.getLastIndex(path), false);
                if (lastSlash != -1 && lastSlash != path.length() - 1) {
                    title = path.substring(lastSlash + 1);
                    Intrinsics.checkNotNullExpressionValue(title, "substring(...)");
                } else {
                    title = path;
                }

                long length = file.length();
                // Decoding with inJustDecodeBounds fills only outWidth and outHeight without
                // loading pixels; the file-based image item has no date.
                if (mType == 0) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(path, options);
                    options.inSampleSize = 1;
                    options.inJustDecodeBounds = false;
                    return new MediaItem(Long.valueOf(id), image, title, null, uri, options.outWidth, options.outHeight, path, null, null, 0L, null, null, null, true, length);
                }

                // Any failure in this block, including a missing metadata key in parseInt, is
                // logged by the outer catch and leaves item null.
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                retriever.setDataSource(file.getAbsolutePath());
                int rotation = Integer.parseInt(String.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)));
                Bitmap frameAtTime = retriever.getFrameAtTime();
                int height = Integer.parseInt(String.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)));
                int videoWidth = Integer.parseInt(String.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)));
                // Duration is taken from metadata here and defaults to 0 when the key is absent.
                String extractMetadata = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                long duration;
                if (extractMetadata != null) {
                    duration = Long.parseLong(extractMetadata);
                } else {
                    duration = 0L;
                }

                int width;
                // For example, a 1920x1080 stream with rotation 90 reads height 1080 and width
                // 1920, then swaps to width 1080, height 1920.
                if (rotation != 90 && rotation != 270) {
                    width = videoWidth;
                } else {
                    width = height;
                    height = videoWidth;
                }

                File thumbnail = new File(AppUtils2.getCacheFolder(context), path.hashCode() + "_" + System.currentTimeMillis() + ".jpg");
                if (frameAtTime != null) {
                    try (FileOutputStream fileOutputStream = new FileOutputStream(thumbnail)) {
                        frameAtTime.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        frameAtTime.recycle();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // The file-based video item points at a file Uri for the local or cached path
                // rather than the original Uri, and has no date.
                Uri videoUri = Uri.fromFile(new File(path));
                String thumbnailPath = thumbnail.getAbsolutePath();
                item = new MediaItem(Long.valueOf(id), video, title, null, videoUri, width, height, path, null, null, duration, thumbnailPath, null, null, true, length);
                } finally {
                    retriever.release();
                }

            } catch (Throwable e) {
                ArrayList logTrees = LogBuffer.entries;
                LogBuffer.log(e, "media info");
            }
        }

        // Non-null only when the file-based video branch completed; every other path has already
        // returned or failed.
        return item;
    }
}
