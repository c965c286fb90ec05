/*
 * A click ends ImagePreviewActivity for kind 0; any other kind reads the pager's current page,
 * loads that page's URL through Glide as a bitmap, then writes it to MediaStore and toasts the
 * outcome.
 */
package listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garlavio.R;
import com.garlavio.image.pages.ImagePreviewActivity;

/**
 * The image preview's buttons: kind 0 closes the preview, kind 1 saves the image on the current
 * page to the device's pictures.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final ImagePreviewActivity activity;
    public final int kind;

    public ActivityClickListener(ImagePreviewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (this.kind == 0) {
            this.activity.finish();
            return;
        }
        // The pager position doubles as the index into images, so pages and list entries must stay
        // in the same order.
        int position = ((ViewPager2) this.activity.binding.viewPager).getCurrentItem();
        String url = this.activity.images.get(position);
        Glide.with(this.activity).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                // insertImage returns the new item's URI string, or null when the write fails; the
                // millisecond time in the title gives repeated saves of one picture distinct
                // names.
                String saved = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, "garlavio_" + System.currentTimeMillis(), null);
                Toast.makeText(activity, saved != null ? R.string.image_saved : R.string.image_save_failed, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                Toast.makeText(activity, R.string.image_save_failed, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }
}
