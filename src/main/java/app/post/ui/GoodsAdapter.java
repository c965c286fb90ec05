/*
 * Shows the goods attached to a post being edited as a RecyclerView list. Rows are inflated from a
 * layout, checked for their three child views and wrapped in an image-preview binding. Each bind
 * loads the goods image with Glide, sets the goods name and installs two GoodsActionClickListener
 * instances: kind 0 on the delete button and kind 1 on the whole row. The adapter owns goodsList,
 * which those listeners read at click time. Removals travel through the ComponentHolder back to
 * the editing activity.
 */
package app.post.ui;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.dispatch3.ImagePreviewBinding;
import app.holder.ComponentHolder;
import androidx.viewbinding.ViewBindings;
import app.tracking.Analytics;
import com.garlavio.R;
import com.garlavio.data.Goods;
import com.garlavio.post.pages.EditPostActivity;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class GoodsAdapter extends RecyclerView.Adapter {
    /**
     * Backing data for the list; it starts empty. When its contents change, RecyclerView only
     * redraws after a notify call.
     */
    public final ArrayList goodsList;

    public final ComponentHolder listener;

    /**
     * The activity argument is not stored; only the listener is kept.
     */
    public GoodsAdapter(EditPostActivity activity, ComponentHolder listener) {
        this.listener = listener;
        this.goodsList = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return this.goodsList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AttachedGoodsViewHolder goodsHolder = (AttachedGoodsViewHolder) holder;
        Goods goodItem = (Goods) this.goodsList.get(position);
        View view = goodsHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        // A placeholder drawable is shown until the image loads. Glide.with(view) ties the request
        // to the lifecycle of that view.
        RequestBuilder loadImg = (RequestBuilder) Glide.with(view).load(goodItem.getGoodsImageUrl()).placeholder(2131231048);
        ImagePreviewBinding bindingImagePreview = goodsHolder.binding;
        loadImg.into((ImageFilterView) bindingImagePreview.goodsImage);
        ((TextView) bindingImagePreview.goodsName).setText(goodItem.getGoodsName());
        // New listeners are created on every bind. They hold the holder rather than the position,
        // so a click resolves the row's current position even after items have shifted.
        GoodsActionClickListener removeListener = new GoodsActionClickListener(goodsHolder, this, 0);
        ((ImageView) bindingImagePreview.deleteButton).setOnClickListener(removeListener);
        view.setOnClickListener(new GoodsActionClickListener(goodsHolder, this, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemView = Analytics.inflate(parent, 2131493201, parent, false);
        // i always holds the ID being looked up, so the exception can name the first child view
        // that was not found.
        int i = R.id.delete_button;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(itemView, R.id.delete_button);
        if (imageView != null) {
            i = R.id.goods_image;
            ImageFilterView imageFilterView = (ImageFilterView) ViewBindings.findChildViewById(itemView, R.id.goods_image);
            if (imageFilterView != null) {
                i = R.id.goods_name;
                TextView textView = (TextView) ViewBindings.findChildViewById(itemView, R.id.goods_name);
                if (textView != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) itemView;
                    ImagePreviewBinding imagePreviewBinding = new ImagePreviewBinding(constraintLayout, imageView, imageFilterView, textView);
                    return new AttachedGoodsViewHolder(imagePreviewBinding);
                }
            }
        }
        // Reached when any of the three required child views is missing from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(i)));
    }
}
