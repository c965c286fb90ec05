/*
 * Picks one image as soon as the activity is created. The type extra chooses between the camera
 * (0, the default) and the content picker, and is_crop (default true) is stored in isCrop.
 * onCreate registers three launchers whose SelectPhotoResultCallback indexes 0, 1 and 2 handle the
 * photo, the picked image and the crop result, then launches one of the first two at once. The
 * camera writes to a timestamped file shared through the app's FileProvider, and photoPath and
 * photoUri are kept for the callback. startCrop hands an image to a crop activity, writing to a
 * URI prepared by createPhotoUris.
 */
package com.garlavio.base.page;

import androidx.activity.result.contract.ActivityResultContract;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;
import androidx.activity.result.contract.ActivityResultContracts;

import app.photo.SelectPhotoResultCallback;

import com.garlavio.DonnerApplication;

import java.io.File;
import java.util.List;

import appcontext.AppContextHolder;

public final class SelectPhotoActivity extends DonnerActivity {
    public int selectType;
    public boolean isCrop = true;
      public static final int DEFAULT_TYPE = 0;
    public String photoPath;
    public Uri photoUri;
    /**
     * mediaStoreUri and cacheFileUri are set in this class only by createPhotoUris; startCrop
     * copies one of them into cropOutputUri depending on the API level.
     */
    public Uri mediaStoreUri;
    public Uri cacheFileUri;
    public Uri cropOutputUri;
    public ActivityResultLauncher takePhotoLauncher;
    public ActivityResultLauncher pickImageLauncher;
    public ActivityResultLauncher cropLauncher;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.selectType = this.getIntent().getIntExtra("type", DEFAULT_TYPE);
      this.isCrop = this.getIntent().getBooleanExtra("is_crop", true);
      ActivityResultContract contract = new ActivityResultContracts.TakePicture();
      SelectPhotoResultCallback callback = new SelectPhotoResultCallback(this, 0);
      // Registration happens in onCreate, before the activity is started, as the Activity Result
      // API requires.
      this.takePhotoLauncher = registerForActivityResult(contract, callback);
      contract = new ActivityResultContracts.GetContent();
      callback = new SelectPhotoResultCallback(this, 1);
      this.pickImageLauncher = registerForActivityResult(contract, callback);
      contract = new ActivityResultContracts.StartActivityForResult();
      callback = new SelectPhotoResultCallback(this, 2);
      this.cropLauncher = registerForActivityResult(contract, callback);
      if (this.selectType == DEFAULT_TYPE) {
         // Take a photo into <cache>/cache and hand it to the camera via the FileProvider
         File baseDir;
         // Named file_<millis>.jpg so that each capture gets a fresh file name.
         String fileName = "file_" + System.currentTimeMillis() + ".jpg";
         String storageState = Environment.getExternalStorageState();
         // The fallback order is external cache, then external files, then internal cache. If
         // storage is not mounted, the internal cache is used.
         if ("mounted".equals(storageState)) {
            baseDir = this.getExternalCacheDir();
            if (baseDir == null) {
               baseDir = this.getExternalFilesDir(null);
               if (baseDir == null) {
                  baseDir = this.getCacheDir();
               }
            }
         } else {
            baseDir = this.getCacheDir();
         }

         // If no directory was found, cacheDir stays null, and File(null, name) treats the name on
         // its own, like the one-argument constructor.
         File cacheDir = null;
         if (baseDir != null) {
            cacheDir = new File(baseDir, "cache");
            if (!cacheDir.exists()) {
               cacheDir.mkdirs();
            }
         }

         File photoFile = new File(cacheDir, fileName);
         this.photoPath = photoFile.getAbsolutePath();
         // The authority is the package name plus .fileprovider and has to match a FileProvider
         // the app declares. The content URI lets the camera app write the file without access to
         // its path.
         Uri uri = FileProvider.getUriForFile(this, this.getApplicationContext().getPackageName() + ".fileprovider", photoFile);
         this.photoUri = uri;
         ActivityResultLauncher launcher = this.takePhotoLauncher;
         if (launcher != null) {
            launcher.launch(uri);
         }
      } else {
         ActivityResultLauncher launcher = this.pickImageLauncher;
         if (launcher != null) {
            // Limits the picker to image MIME types.
            launcher.launch("image/*");
         }
      }

   }

    /**
     * A null URI is ignored. Output goes to mediaStoreUri on Android 11 (API 30) and above, and to
     * cacheFileUri below that; if createPhotoUris has not run, the output extra is null.
     */
    public final void startCrop(Uri fileUri) {
      if (fileUri != null) {
         Intent intent = new Intent("com.android.camera.action.CROP");
         // The flags grant read and write access on the URIs to the cropping app.
         intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
         intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            this.cropOutputUri = this.mediaStoreUri;
         } else {
            this.cropOutputUri = this.cacheFileUri;
         }

         intent.setDataAndType(fileUri, "image/*");
         intent.putExtra("crop", "true");
         intent.putExtra("circleCrop", "false");
         intent.putExtra("aspectX", 9998);
         intent.putExtra("aspectY", 9999);
         intent.putExtra("outputX", 1000);
         intent.putExtra("outputY", 1000);
         intent.putExtra("scale", true);
         intent.putExtra("scaleUpIfNeeded", true);
         // return-data false asks the crop app to write to the output URI instead of putting the
         // bitmap into the result Intent.
         intent.putExtra("return-data", false);
         intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
         intent.putExtra("output", this.cropOutputUri);
         intent.putExtra("noFaceDetection", true);
         PackageManager packageManager = this.getPackageManager();
         // With no PackageManager or no match, the intent stays implicit. Otherwise the first
         // resolved activity is set as an explicit component, so no chooser is shown.
         List<ResolveInfo> resolveInfos = packageManager != null ? packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY) : null;
         // Target the first activity that can handle the crop request
         if (resolveInfos != null && resolveInfos.size() > 0) {
            ResolveInfo res = resolveInfos.get(0);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
         }

         ActivityResultLauncher launcher = this.cropLauncher;
         if (launcher != null) {
            launcher.launch(intent);
         }
      }

   }

    public final void createPhotoUris() {
      // The MediaStore row points _data at a timestamped file in the public Pictures folder and
      // gets the JPEG MIME type. insert returns the new content URI, or null when the insert
      // fails. The cache URI is a file URI under the external cache with its own timestamp, so its
      // name can differ from the MediaStore file's.
      String parentPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
      String fileName = System.currentTimeMillis() + ".jpg";
      File mediaFile = new File(parentPath, fileName);
      DonnerApplication application = DonnerApplication.instance;
      File file = AppContextHolder.getContext().getExternalCacheDir();
      String cacheFileName = System.currentTimeMillis() + ".jpg";
      File cacheFile = new File(file, cacheFileName);
      ContentValues contentValues = new ContentValues();
      contentValues.put("_data", mediaFile.getAbsolutePath());
      contentValues.put("_display_name", mediaFile.getName());
      contentValues.put("mime_type", "image/jpeg");
      this.mediaStoreUri = AppContextHolder.getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
      this.cacheFileUri = Uri.fromFile(cacheFile);
   }
}
