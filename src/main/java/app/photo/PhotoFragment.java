/*
 * Runs an image capture or gallery pick, optionally followed by a system crop, and hands the
 * resulting Uri and a file path to a UriSelectionCallback. Callers set activity, hostActivity,
 * useCamera, the two aspect fields and resultListener, then call launchCaptureOrPick. That method
 * attaches the fragment if needed, asks for the camera permission and starts one of four launchers
 * registered in the constructor. handleActivityResult takes a request code and a Uri, then either
 * crops or reports. imagePath, cameraOutputUri and cropOutputUri are shared state, and each call
 * to prepareOutputUri or startCrop rewrites them, so the path reported is whatever the latest of
 * those calls stored.
 */
package app.photo;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.activity.result.PickVisualMediaRequest;
import android.Manifest;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.activity.result.contract.ActivityResultContracts;

import com.garlavio.base.page.DonnerActivity;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;

import kotlin.io.ByteStreamsKt;
import kotlin.text.StringsKt;

public final class PhotoFragment extends Fragment {

    /**
     * The launchers are registered in the constructor because the Activity Result API only accepts
     * registration before the fragment reaches STARTED, and later registration throws. Each
     * FileChooserResultCallback gets its own index, 0 to 3, one per launcher in the order
     * declared.
     */
    public PhotoFragment() {
        this.cameraLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new FileChooserResultCallback(this, 0));
        this.galleryLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new FileChooserResultCallback(this, 1));
        this.cropLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new FileChooserResultCallback(this, 2));
        this.mediaPickerLauncher = this.registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), new FileChooserResultCallback(this, 3));
    }

    public DonnerActivity activity;

    /**
     * This is the FileProvider Uri for the file at imagePath, set by prepareOutputUri. It goes to
     * the camera as its output target and is what case 1002 of handleActivityResult reports or
     * crops.
     */
    public Uri cameraOutputUri;

    public boolean useCamera;

    /**
     * Holds the absolute path of the newest cache file named by prepareOutputUri or startCrop. It
     * is passed to the listener with every Uri.
     */
    public String imagePath;

    public Uri cropOutputUri;

    public DonnerActivity hostActivity;

    public UriSelectionCallback resultListener;

    public final ActivityResultLauncher cameraLauncher;

    /**
     * A value of -1 in either aspect field turns cropping off. Both fields must be zero or more
     * for handleActivityResult to call startCrop.
     */
    public int aspectWidth = -1;

    public final ActivityResultLauncher galleryLauncher;

    public int aspectHeight = -1;

    public final ActivityResultLauncher cropLauncher;

    public final ActivityResultLauncher mediaPickerLauncher;

    /**
     * Names a file in the external cache after the current time in milliseconds, such as
     * <millis>.jpg, but does not create it. requireContext throws IllegalStateException if the
     * fragment has no context, so the fragment must be attached first.
     */
    public final void prepareOutputUri() {
        File fileCache = new File(this.activity.getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
        this.imagePath = fileCache.getAbsolutePath();
        // The authority string must match a FileProvider the app declares, otherwise getUriForFile
        // throws IllegalArgumentException.
        this.cameraOutputUri = FileProvider.getUriForFile(this.requireContext(), "com.garlavio.fileProvider", fileCache);
    }

    /**
     * Routes by request code. Codes 1001 and 1003 work on the Uri passed in, while 1002 copies
     * that Uri's content into the camera output file and then works on cameraOutputUri. Any other
     * code is ignored.
     */
    public final void handleActivityResult(int requestCode, Uri uri) {
        int aspectWidth;
        int aspectHeight;
        switch (requestCode) {
            case 1001:
                aspectWidth = this.aspectWidth;
                aspectHeight = this.aspectHeight;
                // Example: aspectWidth 3 and aspectHeight 4 send the Uri to startCrop. The default
                // -1 in either field skips cropping and reports the Uri with the current
                // imagePath.
                if (aspectWidth >= 0 && aspectHeight >= 0) {
                    this.startCrop(uri);
                }
                else {
                    UriSelectionCallback resultListener = this.resultListener;
                    if (resultListener != null) {
                        resultListener.onUriSelected(uri, imagePath);
                    }
                }
                break;
            case 1002:
                Uri uri2 = this.cameraOutputUri;
                String imagePath = this.imagePath;

                try (InputStream uriInputStream = this.activity.getContentResolver().openInputStream(uri)) {
                    if (uriInputStream != null) {
                        File file = null;
                        // The copy target is imagePath, falling back to the path part of
                        // cameraOutputUri when imagePath is null or empty, since TextUtils.isEmpty
                        // covers both.
                        if (TextUtils.isEmpty(imagePath)) {
                            String path = uri2.getPath();
                            file = new java.io.File(path);
                        }
                        else {
                            file = new java.io.File(imagePath);
                        }

                        // Deleting and recreating the file means the copy always starts from an
                        // empty file.
                        if (file.exists()) {
                            file.delete();
                        }

                        file.createNewFile();
                        FileOutputStream fileOutputStream = null;
                        try {
                        // On API 30 and above, the stream is copied straight to the file with an
                        // 8192-byte buffer.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            fileOutputStream = new FileOutputStream(file);
                            ByteStreamsKt.copyTo(uriInputStream, fileOutputStream, 8192);
                        }
                        else {
                            // Older releases buffer the whole image before writing it out
                            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                            byte[] bytes = new byte[10240];

                            while (true) {
                                int read = uriInputStream.read(bytes);
                                if (read == -1) {
                                    byteArrayOutputStream.close();
                                    bytes = byteArrayOutputStream.toByteArray();
                                    // An empty stream writes nothing, which leaves the zero-length
                                    // file from createNewFile.
                                    if (bytes.length > 0) {
                                        fileOutputStream = new FileOutputStream(file);
                                        fileOutputStream.write(bytes);
                                    }
                                    break;
                                }

                                byteArrayOutputStream.write(bytes, 0, read);
                            }
                        }

                        } finally {
                        // The finally block closes the output even when a read or write throws.
                        // The input is closed by the try-with-resources.
                        if (fileOutputStream != null) {
                            fileOutputStream.close();
                        }
                        }

                        uriInputStream.close();
                    }
                }
                catch (java.io.IOException iOException) {
                    // On an I/O error, the break skips both the crop and the listener, so the
                    // caller receives nothing.
                    iOException.printStackTrace();
                    break;
                }

                // This runs unless the copy threw, and it always uses cameraOutputUri
                // rather than the Uri that was received.
                aspectWidth = this.aspectWidth;
                aspectHeight = this.aspectHeight;
                if (aspectWidth >= 0 && aspectHeight >= 0) {
                    this.startCrop(cameraOutputUri);
                }
                else {
                    UriSelectionCallback resultListener = this.resultListener;
                    if (resultListener != null) {
                        resultListener.onUriSelected(cameraOutputUri, imagePath);
                    }
                }
                break;
            case 1003:
                // Code 1003 never crops, whatever the aspect fields hold.
                UriSelectionCallback resultListener = this.resultListener;
                if (resultListener != null) {
                    resultListener.onUriSelected(uri, this.imagePath);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Both hostActivity and activity must be set before this is called. hostActivity supplies the
     * fragment manager, and activity is used for the permission check and the cache directory.
     */
    public final void launchCaptureOrPick() {
        // A fragment that is not added cannot request permissions or launch for a result. It
        // therefore adds itself with container id 0, which means no view, and executes the
        // transaction at once so it is attached before the calls below.
        if (!this.isAdded()) {
            FragmentManager supportFragmentManager = this.hostActivity.getSupportFragmentManager();

            FragmentTransaction backStackRecord = supportFragmentManager.beginTransaction();
            backStackRecord.add(0, this, null);
            backStackRecord.commitAllowingStateLoss();

            this.hostActivity.getSupportFragmentManager().executePendingTransactions();
        }

        if (this.useCamera) {
            // Without the camera permission, the request is made with code 1000 and this call
            // ends. onRequestPermissionsResult calls this method again once the permission is
            // granted.
            if (ContextCompat.checkSelfPermission(this.activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                this.requestPermissions(new String[]{Manifest.permission.CAMERA}, 1000);
                return;
            }
            this.prepareOutputUri();
            Intent intent = new Intent();
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            // "output" is the key of MediaStore.EXTRA_OUTPUT, so the camera writes the full image
            // into the file behind cameraOutputUri.
            intent.putExtra("output", this.cameraOutputUri);
            // Set FLAG_GRANT_READ_URI_PERMISSION and
            // FLAG_GRANT_WRITE_URI_PERMISSION, so the camera app can write to the FileProvider
            // Uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            this.cameraLauncher.launch(intent);
        }
        else {
            // The pick path also calls prepareOutputUri, so imagePath names a fresh cache file
            // that the listener receives along with the picked Uri.
            this.prepareOutputUri();
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // API 33 and above use the PickVisualMedia contract limited to images. Earlier
            // releases launch the ACTION_PICK intent on the gallery launcher.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                PickVisualMediaRequest pickVisualMediaRequest = new PickVisualMediaRequest.Builder()
                        .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build();

                this.mediaPickerLauncher.launch(pickVisualMediaRequest);
            }
            else {
                this.galleryLauncher.launch(intent);
            }
        }
    }

    /**
     * Starts the crop action on pickedImageUri and directs its result into a new cache file whose
     * path replaces imagePath. Write access to that output Uri is granted to each app that can
     * resolve the crop intent.
     */
    public final void startCrop(Uri pickedImageUri) {
        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        cropIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        String rawImageUri = String.valueOf(pickedImageUri);

        // Google Photos content URIs are resolved to a MediaStore image URI before cropping
        if (StringsKt.startsWith(rawImageUri, "content://com.google.android.apps.photos.contentprovider", false) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            String uriPath = pickedImageUri.getPath();
            String uriScheme = pickedImageUri.getScheme();
            // Only Uris whose path is null or does not end in .jpg, and whose scheme is content,
            // are looked up. Every other Uri is cropped as given.
            if (uriPath == null || !StringsKt.endsWith(uriPath, ".jpg", false)) {
                if (uriScheme != null && uriScheme.equals("content")) {
                    Context activity = this.activity;
                    ContentResolver contentResolver = activity.getContentResolver();
                    Uri uri = pickedImageUri;
                    Cursor cursor = contentResolver.query(uri, null, null, null, null);

                    // A null cursor ends startCrop at once, so no crop is launched and the
                    // listener is not called.
                    if (cursor == null) {
                        return;
                    }
                    else if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID);
                        if (columnIndex != -1) {
                            String imageID = cursor.getString(columnIndex);
                            pickedImageUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageID);
                        }
                    }

                    cursor.close();
                }
            }
        }

        // This overwrites imagePath, so after a crop the listener receives the crop file's path,
        // not the one from prepareOutputUri.
        File fileCache = new File(this.activity.getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
        this.imagePath = fileCache.getAbsolutePath();
        this.cropOutputUri = FileProvider.getUriForFile(this.requireContext(), "com.garlavio.fileProvider", fileCache);

        List<ResolveInfo> resolvedIntentActivities = null;

        Context context = this.getContext();
        if (context != null) {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                Intent intent = cropIntent;
                // MATCH_DEFAULT_ONLY matches the activities that
                // could handle this intent when it is started.
                resolvedIntentActivities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            }
        }

        List<ResolveInfo> resInfoList = resolvedIntentActivities;
        // Write permission on cropOutputUri is granted per package to every activity that matches
        // the crop intent. Flag 2 is Intent.FLAG_GRANT_WRITE_URI_PERMISSION.
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            Context context2 = this.getContext();
            if (context2 != null) {
                Uri cropImageUri = this.cropOutputUri;
                context2.grantUriPermission(packageName, cropImageUri, 2);
            }
        }

        cropIntent.putExtra("output", this.cropOutputUri);
        Uri rawCropUri = this.cropOutputUri;
        // Putting the output Uri in the ClipData lets the intent's read and write grant flags
        // cover it as well as the data Uri, because an Intent's grant flags apply to its ClipData
        // Uris.
        ClipData clipData = ClipData.newRawUri("", rawCropUri);
        cropIntent.setClipData(clipData);
        // The image to crop goes in the data, and the output target goes in the "output" extra and
        // the ClipData.
        cropIntent.setDataAndType(pickedImageUri, "image/*");
        cropIntent.putExtra("crop", "true");
        cropIntent.putExtra("aspectX", 9998);

        // Scales 9999 by the height-to-width ratio, then truncates to int. Example: aspectWidth 3
        // and aspectHeight 4 give 9999 / 3 = 3333.0, and times 4 gives 13332.
        float aspectY = 9999.0f / this.aspectWidth * this.aspectHeight;
        int aspectYInt = (int)aspectY;

        cropIntent.putExtra("aspectY", aspectYInt);
        cropIntent.putExtra("scale", true);
        cropIntent.putExtra("scaleUpIfNeeded", true);
        cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        cropIntent.putExtra("return-data", false);

        try {
            // A failed launch, such as when no activity handles the crop action, is logged and
            // reported with a null Uri, as a crop that hands back no picture is.
            this.cropLauncher.launch(cropIntent);
        }
        catch (Exception e) {
            e.printStackTrace();
            UriSelectionCallback resultListener = this.resultListener;
            if (resultListener != null) {
                resultListener.onUriSelected(null, this.imagePath);
            }
        }
    }

    /**
     * Each lifecycle override below calls the superclass first, then passes the same event to the
     * analytics tracking helper.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public final void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This runs only when the camera permission was granted. Code 1000 matches the camera
        // request in launchCaptureOrPick.
        if (requestCode == 1000 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            this.launchCaptureOrPick();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean activity) {
        super.setUserVisibleHint(activity);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, activity);
    }
}
