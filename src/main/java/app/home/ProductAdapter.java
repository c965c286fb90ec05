/*
 * Recycler adapter that shows a list of products as fixed-width cards. onCreateViewHolder inflates
 * the card layout and requires its ads tag, image and title children before wrapping them in a
 * ProductViewHolder; onBindViewHolder then applies the configured width, loads the search image
 * with Glide, sets the title and attaches a click listener. The item count and every bound
 * position come from the same list passed to the constructor.
 */
package app.home;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.clicks.SwitchClickListener;
import dispatch.ImagePreviewAssetItemBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.garlavio.R;
import com.garlavio.data.Product;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    /**
     * Pixel width forced onto every card root on each bind.
     */
    public final int itemWidth;
    public final List products;
    public final Lambda clickAction;

    /**
     * Argument order is list then width, which differs from the field order.
     */
    public ProductAdapter(Activity activity, List list, int i, Function1 function1) {
        this.activity = activity;
        this.products = list;
        this.itemWidth = i;
        this.clickAction = (Lambda) function1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.products.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ProductViewHolder productViewHolder = (ProductViewHolder) viewHolder;
        ImagePreviewAssetItemBinding imagePreviewAssetItemBinding = productViewHolder.binding;
        ViewGroup.LayoutParams layoutParams = ((ConstraintLayout) imagePreviewAssetItemBinding.root).getLayoutParams();
        // The existing layout params are changed and set back so the new width is applied;
        // recycled cards get the width again on every bind.
        layoutParams.width = this.itemWidth;
        View root = (ConstraintLayout) imagePreviewAssetItemBinding.root;
        root.setLayoutParams(layoutParams);
        // The position comes from RecyclerView and stays below getItemCount, which is the size of
        // this same list.
        Product product = (Product) this.products.get(i);
        // Glide.with on the view ties the load to that view's lifecycle, and into() on a recycled
        // image view replaces the request made for its previous product.
        RequestManager requestManager = Glide.with(root);
        requestManager.load(product.getSearchImageUrl()).into((ImageFilterView) imagePreviewAssetItemBinding.image);
        ((TextView) imagePreviewAssetItemBinding.title).setText(product.getTitle());
        // A new listener is attached on every bind, replacing the one left from the product this
        // holder showed before.
        productViewHolder.itemView.setOnClickListener(new SwitchClickListener(this, 5, productViewHolder));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing the parent with attachToRoot false gives the inflated root layout params from
        // the parent, while RecyclerView itself attaches the view.
        View inflate = LayoutInflater.from(this.activity).inflate(2131493120, viewGroup, false);
        // i2 tracks the id currently being looked up, so the error names the first missing child;
        // if the image is missing, i2 is R.id.image.
        int i2 = R.id.ads_tag;
        View adsTag = ViewBindings.findChildViewById(inflate, R.id.ads_tag);
        if (adsTag != null) {
            i2 = R.id.image;
            ImageFilterView imageFilterView = (ImageFilterView) ViewBindings.findChildViewById(inflate, R.id.image);
            if (imageFilterView != null) {
                i2 = R.id.title;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.title);
                if (textView != null) {
                    return new ProductViewHolder(new ImagePreviewAssetItemBinding((ConstraintLayout) inflate, adsTag, imageFilterView, textView));
                }
            }
        }
        // Reached only when a required child is absent; the exception message carries that child's
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }
}
