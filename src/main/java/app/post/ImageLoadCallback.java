/*
 * Glide request listener shared by several screens: the kind given at construction chooses what
 * happens, and owner holds the object that kind works on. Glide's two callbacks forward to
 * onLoadCleared and to a three-argument onResourceReady, and both switch on kind. Kinds 0 and 2
 * shrink the loaded bitmap to a 150 by 150 center-cropped PNG and store its bytes on a
 * PostActivity or a VideoActivity; kind 0 also removes a temporary tagged view. Kind 1 resizes an
 * ImageItemViewHolder's image to screen width. Any other kind saves a Bitmap to the device's
 * Pictures collection and then posts a task to an ImagePreviewActivity.
 */
package app.post;

import kotlin.jvm.internal.Intrinsics;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garlavio.image.pages.ImagePreviewActivity;
import com.garlavio.post.pages.PostActivity;
import com.garlavio.video.pages.VideoActivity;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import app.logging.CodecAdapterFactory;

import logs.LogBuffer;

import com.bumptech.glide.request.RequestListener;

import app.dispatch2.DataSourceChecks;

import app.dispatch3.MultiTypeHandler;

import config.AppConfig;

import app.user.list.ImageItemViewHolder;

import app.common2.AppUtils;
import app.common2.AppUtils2;

import app.user.ui.TaskRunnable;

import com.bumptech.glide.request.target.Target;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * owner must have the type its kind casts to: PostActivity for 0, ImageItemViewHolder for 1,
 * VideoActivity for 2 and ImagePreviewActivity otherwise. A mismatch throws ClassCastException
 * when a callback casts it.
 */
public final class ImageLoadCallback implements RequestListener<Drawable> {
    public final int kind;
    public final Object owner;

    public ImageLoadCallback(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    /** Glide's failed load: the same clean-up as a cleared one; Glide goes on to its error handling. */
    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        onLoadCleared(e, target);
        return false;
    }

    /** Glide's loaded image: handled per kind, and Glide still shows it in its target. */
    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // The data source goes in as the second argument and the model as the third, matching the
        // parameter order of the overload below.
        onResourceReady(resource, dataSource, model);
        return false;
    }

    /**
     * Only kind 0 does real work here. Every kind throws when the Target is null, and the
     * GlideException is not read.
     */
    public final void onLoadCleared(GlideException target, Target placeholder) {
        switch (this.kind) {
            case 0:
                PostActivity activity = (PostActivity) this.owner;
                Intrinsics.checkNotNullParameter(placeholder, "target");
                try {
                    // The view tagged shareInvisibleView is removed whether loading failed or
                    // succeeded, so it does not stay in the layout. Any exception while finding or
                    // removing it is swallowed.
                    View vTag = activity.getBinding().contentLayout.findViewWithTag("shareInvisibleView");
                    if (vTag != null) {
                        activity.getBinding().contentLayout.removeView(vTag);
                        return;
                    }
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 1:
                Intrinsics.checkNotNullParameter(placeholder, "target");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(placeholder, "target");
                return;
            default:
                Intrinsics.checkNotNullParameter(placeholder, "target");
                return;
        }
    }

    /**
     * obj is the resource, destination the DataSource and entryToken the model. Everything runs
     * inside one try, so a checked exception from the MediaStore stream calls can escape through
     * sneakyThrow without a throws clause.
     */
    public final void onResourceReady(Object obj, Object destination, Object entryToken) {
        try {
            switch (this.kind) {
                case 0: {
                    Drawable lockBitmap = (Drawable) obj;
                    PostActivity activity = (PostActivity) this.owner;
                    Intrinsics.checkNotNullParameter(entryToken, "model");
                    DataSourceChecks.checkDataSource(destination, "dataSource");
                    try {
                        View vTag = activity.getBinding().contentLayout.findViewWithTag("shareInvisibleView");
                        if (vTag != null) {
                            activity.getBinding().contentLayout.removeView(vTag);
                        }
                    } catch (Exception unused) {
                    }
                    // A Drawable that is not a BitmapDrawable, or that has no bitmap, leaves
                    // pendingImageBytes unchanged.
                    BitmapDrawable bitmapDrawable2 = lockBitmap instanceof BitmapDrawable ? (BitmapDrawable) lockBitmap : null;
                    if (bitmapDrawable2 != null) {
                        Bitmap it2 = bitmapDrawable2.getBitmap();
                        if (it2 != null) {
                            int sourceWidth2 = it2.getWidth();
                            int sourceHeight2 = it2.getHeight();
                            int targetWidth2 = 150;
                            // The larger ratio is used so the short side fills 150 pixels and the
                            // long side overflows, which gives a center crop. A 300 by 600 bitmap
                            // gets factor max(0.5, 0.25) = 0.5 and becomes 150 by 300. It is then
                            // shifted by (0, -75), so its middle 150 rows land on the canvas.
                            float factor2 = Math.max((float) targetWidth2 / sourceWidth2, (float) targetWidth2 / sourceHeight2);
                            Matrix scaling2 = new Matrix();
                            scaling2.postScale(factor2, factor2);
                            scaling2.postTranslate((targetWidth2 - (sourceWidth2 * factor2)) / 2, (targetWidth2 - (sourceHeight2 * factor2)) / 2);
                            Bitmap scaledBitmap2 = Bitmap.createBitmap(targetWidth2, targetWidth2, Bitmap.Config.ARGB_8888);
                            Intrinsics.checkNotNullExpressionValue(scaledBitmap2, "createBitmap(...)");
                            new Canvas(scaledBitmap2).drawBitmap(it2, scaling2, new Paint());
                            ByteArrayOutputStream scaledStream2 = new ByteArrayOutputStream();
                            // PNG is lossless, so the quality value of 100 does not change the
                            // bytes.
                            scaledBitmap2.compress(Bitmap.CompressFormat.PNG, 100, scaledStream2);
                            // The new bytes replace any earlier value in the activity's
                            // pendingImageBytes.
                            activity.pendingImageBytes = scaledStream2.toByteArray();
                            return;
                        }
                        return;
                    }
                    return;
                }
                case 1: {
                    Drawable lockBitmap = (Drawable) obj;
                    Intrinsics.checkNotNullParameter(entryToken, "model");
                    DataSourceChecks.checkDataSource(destination, "dataSource");
                    ArrayList logEntries = LogBuffer.entries;
                    CodecAdapterFactory.logDebug("Glide image is ready width is " + lockBitmap.getIntrinsicWidth() + " ,height is " + lockBitmap.getIntrinsicHeight());
                    int iWidth = lockBitmap.getIntrinsicWidth();
                    int iHeight = lockBitmap.getIntrinsicHeight();
                    // Drawables without a fixed size report -1 for intrinsic width or height. Such
                    // values, and zero, leave the layout unchanged and also keep the division
                    // below from dividing by zero.
                    if (iWidth > 0 && iHeight > 0) {
                        // binding.target is cast to ImageView, so the holder's binding must hold
                        // an ImageView there.
                        MultiTypeHandler binding = ((ImageItemViewHolder) this.owner).binding;
                        ViewGroup.LayoutParams params = ((ImageView) binding.target).getLayoutParams();
                        params.width = AppConfig.getScreenWidth();
                        // Height keeps the image's aspect ratio at screen width, using integer
                        // math. A screen width of 1080 and a 400 by 300 image give 1080 * 300 /
                        // 400 = 810.
                        params.height = (AppConfig.getScreenWidth() * iHeight) / iWidth;
                        ((ImageView) binding.target).setLayoutParams(params);
                        return;
                    }
                    return;
                }
                case 2: {
                    Drawable lockBitmap = (Drawable) obj;
                    Intrinsics.checkNotNullParameter(entryToken, "model");
                    DataSourceChecks.checkDataSource(destination, "dataSource");
                    // This is the same 150 by 150 center-cropped PNG as kind 0, stored on the
                    // VideoActivity owner instead, with no tagged view to remove.
                    BitmapDrawable bitmapDrawable = lockBitmap instanceof BitmapDrawable ? (BitmapDrawable) lockBitmap : null;
                    if (bitmapDrawable != null) {
                        Bitmap it = bitmapDrawable.getBitmap();
                        if (it != null) {
                            int sourceWidth = it.getWidth();
                            int sourceHeight = it.getHeight();
                            int targetWidth = 150;
                            float factor = Math.max((float) targetWidth / sourceWidth, (float) targetWidth / sourceHeight);
                            Matrix scaling = new Matrix();
                            scaling.postScale(factor, factor);
                            scaling.postTranslate((targetWidth - (sourceWidth * factor)) / 2, (targetWidth - (sourceHeight * factor)) / 2);
                            Bitmap scaledBitmap = Bitmap.createBitmap(targetWidth, targetWidth, Bitmap.Config.ARGB_8888);
                            Intrinsics.checkNotNullExpressionValue(scaledBitmap, "createBitmap(...)");
                            new Canvas(scaledBitmap).drawBitmap(it, scaling, new Paint());
                            ByteArrayOutputStream scaledStream = new ByteArrayOutputStream();
                            scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, scaledStream);
                            ((VideoActivity) this.owner).scratchBuffer = scaledStream.toByteArray();
                            return;
                        }
                        return;
                    }
                    return;
                }
                default: {
                    // This kind reads obj as a Bitmap rather than a Drawable, so it expects a
                    // Bitmap resource from its caller.
                    Bitmap decoded = (Bitmap) obj;
                    Intrinsics.checkNotNullParameter(entryToken, "model");
                    DataSourceChecks.checkDataSource(destination, "dataSource");
                    // From Android 10 the image goes through a MediaStore row in the Pictures
                    // folder; older versions use insertImage.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        String str = AppUtils.createImageFileName();
                        ContentValues filename = new ContentValues();
                        filename.put("_display_name", str);
                        filename.put("mime_type", "image/jpg");
                        filename.put("relative_path", Environment.DIRECTORY_PICTURES);
                        // is_pending 1 hides the new row from other apps while its bytes are
                        // written.
                        filename.put("is_pending", (Integer) 1);
                        Context contentProviderContext = AppUtils2.app;
                        if (contentProviderContext != null) {
                            ContentResolver contentResolver = contentProviderContext.getContentResolver();
                            Uri archiveUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, filename);
                            // A null Uri or a null stream skips both the write and the update that
                            // clears is_pending.
                            if (archiveUri != null) {
                                OutputStream archiveOutput = contentResolver.openOutputStream(archiveUri);
                                if (archiveOutput != null) {
                                    try {
                                        decoded.compress(Bitmap.CompressFormat.JPEG, 100, archiveOutput);
                                    } finally {
                                        // The stream is closed even if compress throws, and it is
                                        // closed before the row is updated.
                                        archiveOutput.close();
                                    }
                                    // The same ContentValues is cleared and reused, so the update
                                    // changes only is_pending, setting it to 0 to make the saved
                                    // image visible.
                                    filename.clear();
                                    filename.put("is_pending", (Integer) 0);
                                    contentResolver.update(archiveUri, filename, null, null);
                                }
                            }
                        } else {
                            // A null AppUtils2.app throws UninitializedPropertyAccessException
                            // naming application; the throw null after it only marks the branch as
                            // ending.
                            Intrinsics.throwUninitializedPropertyAccessException("application");
                            throw null;
                        }
                    } else {
                        Context contentProviderContext2 = AppUtils2.app;
                        if (contentProviderContext2 != null) {
                            // insertImage gets a generated file name as its title and a fixed
                            // description.
                            MediaStore.Images.Media.insertImage(contentProviderContext2.getContentResolver(), decoded, AppUtils.createImageFileName(), "From StageMate");
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("application");
                            throw null;
                        }
                    }
                    ImagePreviewActivity previewActivity = (ImagePreviewActivity) this.owner;
                    // Runs on the UI thread after the save returns; an exception thrown above
                    // skips it.
                    previewActivity.runOnUiThread(new TaskRunnable(22, previewActivity));
                    return;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns a value; writing throw here lets the compiler treat the
            // catch block as ending the method.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
