package app.post;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Listens to an image row's load. Kind 1 (a page of a sheet-music tab, the row's root is the
 * image): once the image is ready the row takes the image's aspect ratio at its full width, so a
 * tall page shows whole. A failed load leaves the row as it is.
 */
public final class ImageTarget implements RequestListener<Drawable> {
    public final int kind;
    public final RecyclerView.ViewHolder holder;

    public ImageTarget(int kind, RecyclerView.ViewHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
            boolean isFirstResource) {
        ImageView imageView = (ImageView) holder.itemView;
        int width = resource.getIntrinsicWidth();
        int height = resource.getIntrinsicHeight();
        int viewWidth = imageView.getWidth();
        if (kind == 1 && width > 0 && height > 0 && viewWidth > 0) {
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            params.height = viewWidth * height / width;
            imageView.setLayoutParams(params);
        }
        return false;
    }
}
