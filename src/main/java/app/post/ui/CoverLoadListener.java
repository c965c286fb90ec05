/*
 * Glide listener for a post cover whose natural size was not yet known when the row was bound.
 * When a drawable with positive intrinsic width and height arrives, it records that size in the
 * adapter's imageSizes map, keyed by the String model. It then sets the cover view's height to the
 * view width scaled by the image's aspect ratio, capped at 220 dp. Both callbacks return false, so
 * Glide still places the result or the error on the target itself.
 */
package app.post.ui;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewGroup;

import app.binding.BindingHolder;
import app.logging.CodecAdapterFactory;
import app.util.DensityUtils;

import com.garlavio.ui.views.YYRoundedImageView;

import java.util.ArrayList;
import kotlin.Pair;

public final class CoverLoadListener implements RequestListener {
    public final PostListAdapter adapter;
    public final PostViewHolder holder;

    public CoverLoadListener(PostListAdapter postListAdapter, PostViewHolder postViewHolder) {
        this.adapter = postListAdapter;
        this.holder = postViewHolder;
    }

    @Override
    public final boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        Integer width = drawable.getIntrinsicWidth();
        Integer height = drawable.getIntrinsicHeight();
        CodecAdapterFactory.log("Glide image is ready width is " + width + " ,height is " + height);
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        // A drawable without a positive intrinsic size gives no aspect ratio and would divide by
        // zero below, so the view is left as it is.
        if (intrinsicWidth > 0 && intrinsicHeight > 0) {
            // The size is cached only when the model is a non-empty String.
            String url = model instanceof String ? (String) model : null;
            // Remember the size so later binds can lay out without waiting.
            if (!TextUtils.isEmpty(url)) {
                this.adapter.imageSizes.put(url, new Pair(Integer.valueOf(intrinsicWidth), Integer.valueOf(intrinsicHeight)));
            }
            BindingHolder bindingHolder = this.holder.binding;
            ViewGroup.LayoutParams layoutParams = ((YYRoundedImageView) bindingHolder.icon).getLayoutParams();
            // Example: a 1000x1500 image in a 300 px wide view gives 300 * 1500 / 1000 = 450 px,
            // which the 220 dp cap may then lower.
            int scaledHeight = (((YYRoundedImageView) bindingHolder.icon).getWidth() * intrinsicHeight) / intrinsicWidth;
            int maxHeight = DensityUtils.dpToPx(220);
            if (scaledHeight > maxHeight) {
                scaledHeight = maxHeight;
            }
            layoutParams.height = scaledHeight;
            ((YYRoundedImageView) bindingHolder.icon).setLayoutParams(layoutParams);
        }
        return false;
    }
}
