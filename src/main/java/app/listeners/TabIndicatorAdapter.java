/*
 * Supplies a tab navigator with its count, title views and a single line indicator, shared by the
 * topic page (mode 0) and the group page. The tab count comes from the page's ViewPager2 adapter,
 * and the title text comes from items. Each title gets an ActivityClickListener built with its
 * position, passing 0 for topics and 2 for groups. While the pager scrolls, onPageScrolled
 * stretches the indicator between startWidth and endWidth: the topic mode shifts it with a
 * translation, and the group mode moves its pivot.
 */
package app.listeners;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.logging.LogUtils;

import com.garlavio.base.page.DonnerActivity;
import com.garlavio.group.pages.GroupActivity;
import com.garlavio.topic.pages.TopicActivity;
import com.garlavio.views.tabviews.DonnerScaleTransitionPagerTitleView;

import java.util.ArrayList;

import logs.LogBuffer;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import app.util.DensityUtils;
import kotlin.Pair;

public final class TabIndicatorAdapter extends CommonNavigatorAdapter {
    public final DonnerActivity activity;
    public final LinePagerIndicator indicator;
    public final float startWidth;
    public final float endWidth;
    /**
     * Each element is read as a Pair whose first value is the tab's title text.
     */
    public final ArrayList items;

    // 0 for the topic page, anything else for the group page
    public final int mode;

    public TabIndicatorAdapter(DonnerActivity activity, ArrayList items, float startWidth, float endWidth, LinePagerIndicator indicator, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.items = items;
        this.startWidth = startWidth;
        this.endWidth = endWidth;
        this.indicator = indicator;
    }

    @Override // navigator.NavigatorAdapter
    public int getCount() {
        switch (mode) {
            case 0:
            // The count follows the pager adapter rather than items, so a pager with no adapter
            // shows zero tabs.
            RecyclerView.Adapter<?> adapter = ((TopicActivity) activity).binding.viewPager.getAdapter();
            if (adapter != null) {
                return adapter.getItemCount();
            }
            return 0;
            default:
            RecyclerView.Adapter<?> adapter2 = ((ViewPager2) ((GroupActivity) activity).binding.pagerView).getAdapter();
            if (adapter2 != null) {
                return adapter2.getItemCount();
            }
            return 0;
        }
    }

    @Override // navigator.NavigatorAdapter
    public LinePagerIndicator getIndicator(Context context) {
        switch (mode) {
            case 0:
            return this.indicator;
            default:
            return this.indicator;
        }
    }

    @Override // navigator.NavigatorAdapter
    public DonnerScaleTransitionPagerTitleView getTitleView(Context context, int position) {
        switch (mode) {
            case 0:
            DonnerScaleTransitionPagerTitleView donnerScaleTransitionPagerTitleView = new DonnerScaleTransitionPagerTitleView(context);
            donnerScaleTransitionPagerTitleView.setMinScale(0.68f);
            // items must hold a Pair at every position below getCount, or the get or the cast
            // throws.
            donnerScaleTransitionPagerTitleView.setText((CharSequence) ((Pair) this.items.get(position)).getFirst());
            // Style 1 is Typeface.BOLD, applied on top of the view's current typeface.
            donnerScaleTransitionPagerTitleView.setTypeface(donnerScaleTransitionPagerTitleView.getTypeface(), 1);
            donnerScaleTransitionPagerTitleView.setTextSize(25.0f);
            TopicActivity topicActivity = (TopicActivity) this.activity;
            donnerScaleTransitionPagerTitleView.setNormalColor(topicActivity.getColor(2131100474));
            donnerScaleTransitionPagerTitleView.setSelectedColor(topicActivity.getColor(2131100475));
            // The listener receives the tab position and kind 0 together with the topic activity.
            donnerScaleTransitionPagerTitleView.setOnClickListener(new ActivityClickListener(position, 0, topicActivity));
            return donnerScaleTransitionPagerTitleView;
            default:
            DonnerScaleTransitionPagerTitleView donnerScaleTransitionPagerTitleView2 = new DonnerScaleTransitionPagerTitleView(context);
            donnerScaleTransitionPagerTitleView2.setMinScale(0.68f);
            donnerScaleTransitionPagerTitleView2.setText((CharSequence) ((Pair) this.items.get(position)).getFirst());
            donnerScaleTransitionPagerTitleView2.setTypeface(donnerScaleTransitionPagerTitleView2.getTypeface(), 1);
            donnerScaleTransitionPagerTitleView2.setTextSize(25.0f);
            GroupActivity groupActivity = (GroupActivity) this.activity;
            donnerScaleTransitionPagerTitleView2.setNormalColor(groupActivity.getColor(2131100474));
            donnerScaleTransitionPagerTitleView2.setSelectedColor(groupActivity.getColor(2131100475));
            // The group branch differs from the topic branch only in the activity cast and in
            // passing kind 2 to the listener.
            donnerScaleTransitionPagerTitleView2.setOnClickListener(new ActivityClickListener(position, 2, groupActivity));
            return donnerScaleTransitionPagerTitleView2;
        }
    }

    @Override // navigator.NavigatorAdapter
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        switch (mode) {
            case 0: {
                float start = this.startWidth;
                float end = this.endWidth;
                // scaleDelta is the relative growth from endWidth to startWidth. For example,
                // start 30 and end 20 give (30 - 20) / 20 = 0.5. An endWidth of 0 produces an
                // infinite or NaN scale in float arithmetic rather than an exception.
                float scaleDelta = (start - end) / end;
                if (position == 0) {
                    // Leaving page 0, the scale grows with the offset: with scaleDelta 0.5 it is 1
                    // at offset 0 and 1.5 at offset 1.
                    this.indicator.setScaleX((scaleDelta * positionOffset) + 1);
                    // The shift starts at dpToPx(2) and moves by (end - start) * offset; with 30
                    // and 20 it reaches dpToPx(2) - 10 at offset 1.
                    this.indicator.setTranslationX(DensityUtils.dpToPx(2) + ((this.endWidth - this.startWidth) * positionOffset));
                } else {
                    // From any later page the scale runs the other way, from 1 + scaleDelta at
                    // offset 0 back to 1 at offset 1, while the shift stays at the value that page
                    // 0 reaches at offset 1.
                    this.indicator.setScaleX((1 + scaleDelta) - (scaleDelta * positionOffset));
                    this.indicator.setTranslationX(DensityUtils.dpToPx(2) + (this.endWidth - this.startWidth));
                }
                break;
            }
            default: {
                ArrayList entries = LogBuffer.entries;
                // Logs every scroll callback of the group mode, so this line runs once for each
                // animation frame of a swipe.
                LogUtils.debug("position:" + position + "-------positionOffset:" + positionOffset + "----positionOffsetPixels:" + positionOffsetPixels);
                float start = this.startWidth;
                float end = this.endWidth;
                float scaleDelta = (start - end) / end;
                if (position == 0) {
                    // Instead of translating, the group mode scales about a pivot that slides from
                    // 0 to startWidth - dpToPx(6) as the offset goes from 0 to 1. Later pages keep
                    // the pivot at that end value.
                    this.indicator.setPivotX((this.startWidth - DensityUtils.dpToPx(6)) * positionOffset);
                    this.indicator.setScaleX((scaleDelta * positionOffset) + 1);
                } else {
                    this.indicator.setScaleX((1 + scaleDelta) - (scaleDelta * positionOffset));
                    this.indicator.setPivotX(this.startWidth - DensityUtils.dpToPx(6));
                }
                break;
            }
        }
    }
}
