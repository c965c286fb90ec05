/*
 * Handles three kinds of result for a SelectPhotoActivity and ends that activity with a result. A
 * requestCode of 0 reads a Boolean flag, 1 reads a Uri, and any other value reads a full
 * ActivityResult, whose output is taken from the activity's cropOutputUri. Depending on the
 * activity's isCrop flag, a true flag or a Uri either moves on to the activity's startCrop or
 * finishes with RESULT_OK and the file path in the "path" extra. The third kind resolves the file
 * path behind cropOutputUri and returns it the same way. Checked exceptions from stream and file
 * work leave unchanged through sneakyThrow.
 */
package app.photo;

import android.app.Activity;
import androidx.activity.result.ActivityResult;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultCallback;

import com.garlavio.DonnerApplication;
import com.garlavio.base.page.SelectPhotoActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import app.logging.CodecAdapterFactory;
import appcontext.AppContextHolder;
import logs.LogBuffer;
import kotlin.jvm.internal.Intrinsics;

public final class SelectPhotoResultCallback implements ActivityResultCallback {

    public SelectPhotoResultCallback(SelectPhotoActivity selectPhotoActivity, int requestCode) {
        this.requestCode = requestCode;
        this.activity = selectPhotoActivity;
    }

    public final SelectPhotoActivity activity;

    public final int requestCode;

    @Override
    public final void onActivityResult(Object object) {
        try {
            int num  = this.requestCode;
            SelectPhotoActivity activity = this.activity;

            switch (num) {
                case 0:
                    Boolean bool = (Boolean)object;
                    int defaultType = SelectPhotoActivity.DEFAULT_TYPE;

                    if (bool.booleanValue()) {
                        if (activity.isCrop) {
                            // An empty photoPath leaves nothing to crop, so the activity ends with
                            // RESULT_CANCELED.
                            if (TextUtils.isEmpty(activity.photoPath)) {
                                activity.setResult(Activity.RESULT_CANCELED);
                                activity.finish();
                            }
                            else {
                                // createPhotoUris runs before photoUri is read, so startCrop
                                // receives whatever value that call leaves in photoUri.
                                activity.createPhotoUris();
                                Uri uri = activity.photoUri;
                                activity.startCrop(uri);
                            }
                        }
                        else {
                            // Without a crop, the Uri goes in the Intent's data and the file path
                            // goes in the extra.
                            Intent intent = new Intent();
                            intent.setData(activity.photoUri);
                            intent.putExtra("path", activity.photoPath);
                            // Callers read the file location from the "path"
                            // extra.
                            activity.setResult(Activity.RESULT_OK, intent);
                            activity.finish();
                        }
                    }
                    else {
                        activity.setResult(Activity.RESULT_CANCELED);
                        activity.finish();
                    }
                    break;
                case 1:
                    Uri uri = (Uri)object;
                    int value = SelectPhotoActivity.DEFAULT_TYPE;
                    if (uri == null) {
                        activity.setResult(Activity.RESULT_CANCELED);
                        activity.finish();
                        break;
                    }
                    else {
                        // The name is "avatar_" followed by the current milliseconds and ".jpg",
                        // placed in a "cache" subfolder of the chosen root.
                        String fileName = "avatar_" + System.currentTimeMillis() + ".jpg";

                        File root;
                        // The fallback order is external cache, then external files, then internal
                        // cache. When external storage is not mounted, the internal cache is used.
                        if ("mounted".equals(Environment.getExternalStorageState())) {
                            root = activity.getExternalCacheDir();
                            if (root == null) {
                                root = activity.getExternalFilesDir(null);
                                if (root == null) {
                                    root = activity.getCacheDir();
                                }
                            }
                        }
                        else {
                            root = activity.getCacheDir();
                        }

                        if (root != null) {
                            File cacheRoot = new File(root, "cache");
                            root = cacheRoot;
                            // The cache subfolder is created on first use and reused afterwards.
                            if (!cacheRoot.exists()) {
                                root.mkdirs();
                            }
                        }

                        File imageFile = new File(root, fileName);
                        // photoPath is set before createPhotoUris and before both branches below,
                        // so each branch works with this new path.
                        activity.photoPath = imageFile.getAbsolutePath();
                        activity.createPhotoUris();

                        if (activity.isCrop) {
                            activity.startCrop(uri);
                        }

                        else {
                            DonnerApplication application = DonnerApplication.instance;
                            ContentResolver contentResolver = AppContextHolder.getContext().getContentResolver();

                            // The copy reads through the application context's ContentResolver. A
                            // null stream finishes the activity without a result being set here.
                            InputStream input = contentResolver.openInputStream(uri);
                            if (input != null) {
                                OutputStream imageOutput = new FileOutputStream(imageFile);
                                byte[] buffer = new byte[1024];

                                int byteCount;
                                while (true) {
                                    byteCount = input.read(buffer);
                                    // The loop stops at end of stream (-1) and also on a zero-byte
                                    // read.
                                    if (byteCount <= 0) {
                                        break;
                                    }

                                    imageOutput.write(buffer, 0, byteCount);
                                }

                                imageOutput.close();
                                input.close();

                                Intent intent = new Intent();
                                intent.putExtra("path", activity.photoPath);
                                activity.setResult(Activity.RESULT_OK, intent);
                                activity.finish();
                            }
                            else {
                                activity.finish();
                            }
                        }
                    }
                    break;
                default:
                    ActivityResult result = (ActivityResult)object;
                    if (result.getResultCode() != Activity.RESULT_OK) {
                        activity.setResult(Activity.RESULT_CANCELED);
                        activity.finish();
                        break;
                    }
                    int aDefaultType = SelectPhotoActivity.DEFAULT_TYPE;
                    Uri cropUri = activity.cropOutputUri;

                    String cropPhotoPath;
                    // The cropped file's path comes from the "_data" column of the first row when
                    // the query returns a cursor, and from the Uri's own path when it returns
                    // null.
                    Cursor cropCursor = activity.getContentResolver().query(cropUri, null, null, null, null);

                    if (cropCursor == null) {
                        cropPhotoPath = cropUri.getPath();
                    }
                    else {
                        cropCursor.moveToFirst();
                        cropPhotoPath = cropCursor.getString(cropCursor.getColumnIndex("_data"));
                        cropCursor.close();
                    }

                    ArrayList logs = LogBuffer.entries;
                    // Logs the resolved path at debug level before it replaces photoPath.
                    CodecAdapterFactory.logDebug(Intrinsics.stringPlus("pppp is ", cropPhotoPath));
                    activity.photoPath = cropPhotoPath;
                    Intent intent = new Intent();
                    intent.putExtra("path", activity.photoPath);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                    break;
            }
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, leaves this method unchanged, so file errors reach
            // whoever delivered the result.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked I/O exceptions unchanged, as the callback cannot declare them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time and the original Throwable is
        // thrown as it is. The method never returns, and its RuntimeException return type only
        // lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
