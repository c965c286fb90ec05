/*
 * Holds a product row binding and makes the row clickable through a SwitchClickListener built from
 * this holder, the constant 9 and the adapter. It also recolors the row's selection background to
 * match a product's selected state.
 */
package ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.clicks.SwitchClickListener;
import app.course.ui.MultiTypeAdapter;
import app.dispatch3.MainBinding;

import com.bumptech.glide.ViewBackgrounds;
import com.garlavio.data.Product;
import com.garlavio.ui.views.YYConstraintLayout;
import com.garlavio.ui.views.YYFrameLayout;

public final class ProductViewHolder extends RecyclerView.ViewHolder {

    public final MainBinding binding;

    public ProductViewHolder(MultiTypeAdapter adapter, MainBinding binding) {
        super((YYConstraintLayout) binding.root);
        this.binding = binding;

        ((YYConstraintLayout) binding.root).setOnClickListener(new SwitchClickListener(this, 9, adapter));
    }

    public final void updateSelection(Product product) {
        YYFrameLayout selectBg = (YYFrameLayout) binding.selectBg;

        // One of two color resources is picked by isSelected and resolved through the view's
        // context.
        int color = ((YYFrameLayout) binding.selectBg).getContext().getColor(product.isSelected() ?
                2131100486 : 2131099805);
        selectBg.getUserDefinedBackground$ui_release().startColor = color;
        // Only startColor is changed on the user-defined background. apply then takes the view and
        // that background, so calling updateSelection again after a selection change refreshes the
        // color.
        ViewBackgrounds.apply(selectBg, selectBg.getUserDefinedBackground$ui_release());
    }
}
