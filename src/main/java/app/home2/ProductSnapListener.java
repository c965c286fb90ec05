/*
 * Keeps a product strip (the optionThree RecyclerView) and the selection flag in step with the
 * pager. It scrolls the strip when the new position is not fully on screen, and clears the
 * previously selected product. It marks the product at the new position, notifies both positions
 * with the "select_position_changed" payload, then binds that product.
 */
package app.home2;

import androidx.viewpager2.widget.ViewPager2;

import app.binding.PageLayoutBinding;
import app.course.ui.ProductAdapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.data.Product;

import java.util.ArrayList;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ProductSnapListener extends ViewPager2.OnPageChangeCallback {
    public final HomeFragment fragment;
    /**
     * The width, in pixels, within which an item counts as fully visible.
     */
    public final int containerWidth;

    public ProductSnapListener(HomeFragment fragment, int containerWidth) {
        this.fragment = fragment;
        this.containerWidth = containerWidth;
    }

    @Override
    public final void onPageSelected(int i10) {
        HomeFragment homeFragment = this.fragment;
        PageLayoutBinding pageLayoutBinding = homeFragment.binding;
        Pair selected = null;
        if (pageLayoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView.LayoutManager layoutManager = ((RecyclerView) pageLayoutBinding.optionThree).getLayoutManager();
        View view;
        if (layoutManager != null) {
            // A position not currently laid out gives null, which counts as not visible and leads
            // to a scroll.
            view = layoutManager.findViewByPosition(i10);
        } else {
            view = null;
        }
        // Scroll the strip only when the selected item is not fully on screen
        boolean fullyVisible = false;
        if (view != null) {
            int[] location = {0, 0};
            view.getLocationInWindow(location);
            int left = location[0];
            // For example, with containerWidth 1080 and an item 300 wide, a left edge at 780 is
            // fully visible. A left edge at 800 or at -10 is not, and either makes the strip
            // scroll.
            fullyVisible = left >= 0 && left <= this.containerWidth - view.getWidth();
        }
        if (!fullyVisible) {
            PageLayoutBinding pageLayoutBinding2 = homeFragment.binding;
            if (pageLayoutBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((RecyclerView) pageLayoutBinding2.optionThree).smoothScrollToPosition(i10);
        }
        ProductAdapter productAdapter = homeFragment.productAdapter;
        ArrayList items = (ArrayList) productAdapter.items;
        int index = 0;
        // Only the first selected product is cleared. If it sits at the new position itself, it is
        // cleared and then set again, with two notifications.
        for (Object item : items) {
            if (((Product) item).isSelected()) {
                selected = new Pair(index, item);
                break;
            }
            index++;
        }
        if (selected != null) {
            ((Product) selected.getSecond()).setSelected(false);
            // The payload asks for a partial rebind of that row instead of a full one.
            productAdapter.notifyItemChanged(((Number) selected.getFirst()).intValue(), "select_position_changed");
        }
        ((Product) items.get(i10)).setSelected(true);
        productAdapter.notifyItemChanged(i10, "select_position_changed");
        homeFragment.bindProduct(i10);
    }
}
