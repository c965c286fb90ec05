/*
 * Shows product pictures in a role fixed by kind. Kind 0 loads the big image into a full-size
 * cell, and a tap passes the Product to onClick. Any other kind loads the first image into a
 * padded 64dp square, and a tap passes the position. Only kind 1 paints a selection background.
 */
package app.course.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garlavio.R;
import com.garlavio.data.Product;

import java.util.ArrayList;
import java.util.List;

import app.util.DensityUtils;

import kotlin.jvm.functions.Function1;

/**
 * The product tab's product rows. Kind 0 is the header pager, one full-width picture per product;
 * a tap hands the product to onClick. Kind 1 is the strip of small pictures under it, the selected
 * product framed; a tap hands the position to onClick. A payload bind only redraws the frame.
 */
public final class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Function1 onClick;
    public final int kind;
    /**
     * This list starts empty and is filled by callers, who must raise a RecyclerView notify call
     * for changes to show.
     */
    public final ArrayList<Product> items = new ArrayList<>();

    public ProductAdapter(Function1 onClick, int kind) {
        this.onClick = onClick;
        this.kind = kind;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout frame = new FrameLayout(parent.getContext());
        ImageView image = new ImageView(parent.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The 2dp padding on non-zero kinds leaves a ring where bindFrame's background shows
        // around the image.
        if (this.kind == 0) {
            frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            int size = DensityUtils.dp(64);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
            frame.setLayoutParams(params);
            int padding = DensityUtils.dp(2);
            frame.setPadding(padding, padding, padding, padding);
        }
        frame.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new RecyclerView.ViewHolder(frame) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Any non-empty payload redraws only the frame and skips the image reload and the new
        // listener. An empty payload list falls through to the full bind.
        if (!payloads.isEmpty()) {
            bindFrame(holder, this.items.get(position));
            return;
        }
        onBindViewHolder(holder, position);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Product product = this.items.get(position);
        ImageView image = (ImageView) ((FrameLayout) holder.itemView).getChildAt(0);
        String url = this.kind == 0 ? product.getBigImageUrl() : product.getFirstImageUrl();
        Glide.with(image).load(url).placeholder(R.drawable.ic_img_empty).into(image);
        bindFrame(holder, product);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time, so the tap still maps to the right item after
                // moves. NO_POSITION (-1) is ignored.
                int current = holder.getBindingAdapterPosition();
                if (current < 0) {
                    return;
                }
                onClick.invoke(kind == 0 ? items.get(current) : Integer.valueOf(current));
            }
        });
    }

    private void bindFrame(RecyclerView.ViewHolder holder, Product product) {
        if (this.kind == 1) {
            // The selected product gets the opaque 0xFFFFB702, and the others get full
            // transparency, which clears a stale frame on recycled cells.
            holder.itemView.setBackgroundColor(product.isSelected() ? 0xFFFFB702 : 0x00000000);
        }
    }
}
