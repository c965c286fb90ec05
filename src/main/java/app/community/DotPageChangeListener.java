/*
 * Highlights the page-indicator dot that matches the selected pager page. Positions are reduced
 * modulo the data list's size, so a pager exposing more positions than items still maps each
 * position onto one dot. The fragment's binding supplies the dot container.
 */
package app.community;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.garlavio.R;
import com.garlavio.base.view.CircleDotView;

import java.util.List;

import app.binding.CommunityBinding;
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback;

import kotlin.jvm.internal.Intrinsics;

public final class DotPageChangeListener extends OnPageChangeCallback {
    public final List<Object> data;
    public final CommunityFragment fragment;

    public DotPageChangeListener(List list, CommunityFragment communityFragment) {
        this.data = list;
        this.fragment = communityFragment;
    }

    @Override // app.pager.PageCallback
    public final void onPageSelected(int position) {
        // For example, with three items page 7 selects dot 1. An empty list makes this throw
        // ArithmeticException.
        int selected = position % this.data.size();
        CommunityBinding binding = this.fragment.binding;
        if (binding != null) {
            int childCount = binding.dotContainer.getChildCount();
            for (int i = 0; i < childCount; i++) {
                CommunityBinding dotBinding = this.fragment.binding;
                if (dotBinding != null) {
                    View childAt = dotBinding.dotContainer.getChildAt(i);
                    // Children that are not CircleDotView are skipped, though they still count
                    // toward the index that is compared with selected.
                    CircleDotView circleDotView = childAt instanceof CircleDotView ? (CircleDotView) childAt : null;
                    if (circleDotView != null) {
                        // The selected dot takes the orange color resource, and all other dots
                        // take a translucent white.
                        circleDotView.setColor(i == selected ? this.fragment.getResources().getColor(R.color.orange, null) : Color.parseColor("#99FFFFFF"));
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
