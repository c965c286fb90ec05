/*
 * Routes ViewPager2 page events to one of several screens, chosen by the type code passed with the
 * target. Type 2 is a composite that passes each event to a list of callbacks in list order. Type
 * 8 relays scrolling and selection to a MagicIndicator's navigator. The other codes update a tab
 * indicator, log analytics events, or recolour page dots and labels on the target activity. A code
 * that a handler does not cover falls through to a silent return, so one instance can be
 * registered for all three events whatever its type.
 */
package app.community;

import databinding.ActivitySearchBinding;
import app.tracking.Analytics;
import app.binding.CommentItemBinding;
import app.dispatch3.ImagePreviewBinding;
import app.widgets.AlbumItemBinding;
import kotlin.jvm.internal.Intrinsics;
import tracking.Tracker;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.base.view.CircleDotView;
import com.garlavio.data.GroupDetail;
import com.garlavio.group.pages.GroupActivity;
import com.garlavio.guide.pages.GuideActivity;
import com.garlavio.image.pages.ImagePreviewActivity;
import com.garlavio.search.pages.SearchActivity;
import com.garlavio.user.pages.EmailSignInActivity;
import com.garlavio.user.pages.FollowActivity;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/* Page change callback whose behaviour depends on the type of the target it forwards to. */
public final class PageChangeDispatcher extends ViewPager2.OnPageChangeCallback {

    /**
     * The receiver of forwarded events. Its runtime class must match what the type code expects,
     * otherwise the casts in each handler throw ClassCastException.
     */
    public final Object target;

    /**
     * Codes 0 and 3 to 9 each name a single screen, and 2 is the composite. For example, 4 moves a
     * FollowActivity indicator and also logs which list was selected.
     */
    public final int type;

    public PageChangeDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /* Composite callback that forwards every event to a list of callbacks. */
    public PageChangeDispatcher() {
        // Initial capacity of three. The ArrayList grows past that as callbacks are added.
        this.type = 2;
        this.target = new ArrayList<>(3);
    }

    private final void ignoreScrollState(int state) {}

    private final void ignoreScroll(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (this.type) {
            case 2:
                try {
                    // Callbacks run in list order. Adding or removing one from inside a callback
                    // makes the iterator throw ConcurrentModificationException, which is rethrown
                    // as IllegalStateException with the original attached.
                    for (ViewPager2.OnPageChangeCallback callback : (ArrayList<ViewPager2.OnPageChangeCallback>) this.target) {
                        callback.onPageScrollStateChanged(state);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported",
                            e);
                }
            // GuideActivity reacts only to page selection, so its scroll-state changes are dropped
            // here.
            case 6:
                break;
            case 8:
                {
                    // The indicator may have no navigator attached yet. In that case the event is
                    // dropped instead of failing.
                    IPagerNavigator navigator = ((MagicIndicator) this.target).getNavigator();
                    if (navigator != null) {
                        navigator.onPageScrollStateChanged(state);
                    }
                    break;
                }
            default:
                return;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        switch (this.type) {
            case 0:
                ((CommunityFragment) this.target).updateTabIndicator(positionOffset, position);
                return;
            case 2:
                try {
                    // Same fan-out rule and the same failure on concurrent modification as for
                    // scroll-state changes.
                    for (ViewPager2.OnPageChangeCallback callback : (ArrayList<ViewPager2.OnPageChangeCallback>) this.target) {
                        callback.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported",
                            e);
                }
            case 3:
                // A static helper that takes the activity explicitly. The pixel offset is not
                // forwarded.
                EmailSignInActivity.handlePageScrolled((EmailSignInActivity) this.target, position, positionOffset);
                return;
            case 4:
                ((FollowActivity) this.target).updateIndicator(positionOffset, position);
                return;
            case 6:
                break;
            case 8:
                {
                    IPagerNavigator navigator = ((MagicIndicator) this.target).getNavigator();
                    if (navigator != null) {
                        navigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }
                    break;
                }
            default:
                return;
        }
    }

    @Override
    public void onPageSelected(int position) {
        // index serves as the dot loop counter for type 9. For type 6 it serves as the fallback
        // item count of 0 when the pager has no adapter.
        int index = 0;
        String title = null;
        switch (this.type) {
            case 2:
                try {
                    for (ViewPager2.OnPageChangeCallback callback : (ArrayList<ViewPager2.OnPageChangeCallback>) this.target) {
                        callback.onPageSelected(position);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported",
                            e);
                }
            case 4:
                // Position 1 logs the followers event. Every other position, including 0, logs the
                // following event.
                if (position == 1) {
                    Tracker.trackEvent("Followers_list_show");
                } else {
                    Tracker.trackEvent("Following_list_show");
                }
                return;
            case 5:
                // Only selecting position 1 logs the recommended-feed event. Other pages log
                // nothing.
                if (position == 1) {
                    Bundle bundle = new Bundle();
                    int companion = GroupActivity.COMPANION;
                    GroupActivity activity = (GroupActivity) this.target;
                    String groupId = activity.getViewModel().groupId;
                    String empty = "";
                    // A missing group id or title is sent as an empty string, so the bundle always
                    // carries both keys.
                    bundle.putString("group_id", groupId == null ? "" : groupId);
                    GroupDetail groupDetail = activity.getViewModel().getGroupDetail();
                    if (groupDetail != null) {
                        title = groupDetail.getGroupName();
                    }
                    bundle.putString("group_title", title != null ? title : empty);
                    Analytics.logEvent(bundle, "Group_feed_recommended_show");
                }
                return;
            case 6:
                {
                    GuideActivity activity = (GuideActivity) this.target;
                    AlbumItemBinding binding = activity.binding;
                    // binding is a lateinit property. Reading it before it is set throws
                    // UninitializedPropertyAccessException, so the throw null after it is never
                    // reached.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Each child of the dot container stands for one page. Children that are not a
                    // CircleDotView are skipped without error.
                    int childCount = ((LinearLayout) binding.dotContainer).getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        AlbumItemBinding binding2 = activity.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View childAt = ((LinearLayout) binding2.dotContainer).getChildAt(i);
                        CircleDotView dotView;
                        if (childAt instanceof CircleDotView) {
                            dotView = (CircleDotView) childAt;
                        } else {
                            dotView = null;
                        }
                        if (dotView != null) {
                            int color;
                            // The dot at the selected position gets a colour resource read through
                            // the container's context. All other dots get a fixed colour parsed
                            // from a hex string.
                            if (i == position) {
                                AlbumItemBinding binding3 = activity.binding;
                                if (binding3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                color = ((LinearLayout) binding3.dotContainer).getContext().getColor(2131100529);
                            } else {
                                color = Color.parseColor("#99FFFFFF");
                            }
                            dotView.setColor(color);
                        }
                    }
                    AlbumItemBinding binding4 = activity.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The back image is hidden only on
                    // the first page.
                    int visibility = position == 0 ? View.GONE : View.VISIBLE;
                    ((ImageView) binding4.backImage).setVisibility(visibility);
                    AlbumItemBinding binding5 = activity.binding;
                    if (binding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    if (binding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The last page is compared against itemCount - 1 from this adapter. With 5
                    // pages, position 4 gets the first string and positions 0 to 3 get the second.
                    RecyclerView.Adapter adapter = ((ViewPager2) binding5.viewPager).getAdapter();
                    // With no adapter the count falls back to 0, so the target index is -1. No
                    // position matches it, and the second string is always shown.
                    String text = position == (adapter != null ? adapter.getItemCount() : index) - 1 ? activity.getString(2131887088)
                            : activity.getString(2131886283);
                    ((TextView) binding5.actionText).setText(text);
                    return;
                }
            case 7:
                {
                    SearchActivity activity = (SearchActivity) this.target;
                    ActivitySearchBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.viewPager.getCurrentItem();
                    return;
                }
            case 8:
                {
                    // Same null-navigator rule as for the other two events.
                    IPagerNavigator navigator = ((MagicIndicator) this.target).getNavigator();
                    if (navigator != null) {
                        navigator.onPageSelected(position);
                    }
                    return;
                }
            case 9:
                {
                    ImagePreviewActivity activity = (ImagePreviewActivity) this.target;
                    ImagePreviewBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Same dot recolouring as type 6, but without the back image and the action
                    // text.
                    int childCount = ((LinearLayout) binding.dotContainer).getChildCount();
                    for (; index < childCount; index++) {
                        ImagePreviewBinding binding2 = activity.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View childAt = ((LinearLayout) binding2.dotContainer).getChildAt(index);
                        CircleDotView dotView;
                        if (childAt instanceof CircleDotView) {
                            dotView = (CircleDotView) childAt;
                        } else {
                            dotView = null;
                        }
                        if (dotView != null) {
                            int color;
                            // index walks from 0 to childCount - 1. A position beyond the last dot
                            // leaves every dot in the unselected colour.
                            if (index == position) {
                                ImagePreviewBinding binding3 = activity.binding;
                                if (binding3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                color = ((LinearLayout) binding3.dotContainer).getContext().getColor(2131100529);
                            } else {
                                color = Color.parseColor("#99FFFFFF");
                            }
                            dotView.setColor(color);
                        }
                    }
                    return;
                }
            default:
                return;
        }
    }
}
