/*
 * Positions the sliding indicator view under the community tab layout for one scroll state.
 * Position 0 interpolates both the left margin and the width between the first and second tabs
 * using positionOffset, while any other position snaps to the second tab. The result is written
 * into the shared layout params and applied to the fragment's content view. Tab widths are read
 * from each tab's custom view at run time, and getWidth reports 0 until that view has been laid
 * out.
 */
package app.community;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import app.binding.CommunityBinding;
import app.logging.CodecAdapterFactory;
import logs.LogBuffer;

import kotlin.jvm.internal.Intrinsics;

// Moves and resizes the tab indicator while the pager scrolls between the two tabs.
public final class TabIndicatorUpdater implements Runnable {
    public final int position;
    /**
     * These params are mutated in place and then reapplied to the content view, so the caller's
     * object ends up holding the new margin and width.
     */
    public final FrameLayout.LayoutParams layoutParams;
    /**
     * Only index 0 of startLocation and endLocation is read. They are the left margins the
     * indicator takes at offset 0 and offset 1, and endLocation is also the final margin on the
     * snap branch.
     */
    public final int[] startLocation;
    public final float positionOffset;
    public final int[] endLocation;
    public final CommunityFragment fragment;

    public TabIndicatorUpdater(int position, FrameLayout.LayoutParams layoutParams, int[] startLocation, float positionOffset, int[] endLocation, CommunityFragment communityFragment) {
        this.position = position;
        this.layoutParams = layoutParams;
        this.startLocation = startLocation;
        this.positionOffset = positionOffset;
        this.endLocation = endLocation;
        this.fragment = communityFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int secondTabWidth;
        int firstTabWidth;
        int widthDifference;
        int position = this.position;
        FrameLayout.LayoutParams layoutParams = this.layoutParams;
        int[] startLocation = this.startLocation;
        int[] endLocation = this.endLocation;
        CommunityFragment communityFragment = this.fragment;
        switch (position) {
            case 0:
                Intrinsics.checkNotNullParameter(communityFragment, "this$0");
                // Linear interpolation of the left margin, truncated toward zero: start 40, end
                // 200 and offset 0.25 give 40 + 160 * 0.25 = 80.
                layoutParams.leftMargin = (int) (((endLocation[0] - startLocation[0]) * this.positionOffset) + startLocation[0]);
                CommunityBinding communityBinding = communityFragment.binding;
                if (communityBinding != null) {
                    TabLayout.Tab firstTab = communityBinding.tabLayout.getTabAt(0);
                    View customView = firstTab != null ? firstTab.getCustomView() : null;
                    if (customView != null) {
                        firstTabWidth = customView.getWidth();
                    } else {
                        // A first tab without a custom view counts as width 0, so the indicator
                        // shrinks instead of failing.
                        firstTabWidth = 0;
                    }
                    CommunityBinding firstTabBinding = communityFragment.binding;
                    if (firstTabBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TabLayout.Tab firstTabAgain = firstTabBinding.tabLayout.getTabAt(0);
                    View firstCustomView = firstTabAgain != null ? firstTabAgain.getCustomView() : null;
                    if (firstCustomView != null) {
                        int firstWidth = firstCustomView.getWidth();
                        CommunityBinding secondTabBinding = communityFragment.binding;
                        if (secondTabBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TabLayout.Tab secondTab = secondTabBinding.tabLayout.getTabAt(1);
                        View secondCustomView = secondTab != null ? secondTab.getCustomView() : null;
                        widthDifference = firstWidth - (secondCustomView != null ? secondCustomView.getWidth() : 0);
                    } else {
                        // Without a first custom view the gap is taken as 0, which keeps the
                        // computed width at 0.
                        widthDifference = 0;
                    }
                    // The width moves from the first tab's width toward the second tab's width by
                    // the signed size gap, scaled by the offset. With widths 120 and 80 and an
                    // offset of 0.5, the result is 120 - 40 * 0.5 = 100.
                    int width = (int) (firstTabWidth - (widthDifference * this.positionOffset));
                    layoutParams.width = width;
                    ArrayList loggers = LogBuffer.loggers;
                    // Each run logs position, offset, margin and width at debug level.
                    CodecAdapterFactory.logDebug("------------position:" + position + "----positionOffset:" + this.positionOffset + "----" + layoutParams.leftMargin + "----" + width);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(communityFragment, "this$0");
                // Outside position 0 there is no interpolation; the indicator jumps straight to
                // the second tab's x and width.
                layoutParams.leftMargin = endLocation[0];
                CommunityBinding secondBinding = communityFragment.binding;
                if (secondBinding != null) {
                    TabLayout.Tab secondTab = secondBinding.tabLayout.getTabAt(1);
                    View secondCustomView = secondTab != null ? secondTab.getCustomView() : null;
                    if (secondCustomView != null) {
                        secondTabWidth = secondCustomView.getWidth();
                    } else {
                        secondTabWidth = 0;
                    }
                    layoutParams.width = secondTabWidth;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
        }
        CommunityBinding indicatorBinding = communityFragment.binding;
        if (indicatorBinding != null) {
            // Setting the params again is what makes the view relayout with the new margin and
            // width; changing the fields alone would not.
            indicatorBinding.contentView.setLayoutParams(layoutParams);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
