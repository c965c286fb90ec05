package dispatch;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of one product of a product strip (layout item_product): the row, its ad tag, the
 * product image and its title. ProductAdapter looks the views up itself and hands them in.
 */
public final class ImagePreviewAssetItemBinding {
    public final Object root;
    public final Object adsTag;
    public final Object image;
    public final Object title;

    public ImagePreviewAssetItemBinding(ConstraintLayout root, View adsTag, ImageFilterView image, TextView title) {
        this.root = root;
        this.adsTag = adsTag;
        this.image = image;
        this.title = title;
    }
}
