/*
 * Supplies the tab strip for the instructor info screen. The tab count mirrors the item count of
 * the view pager's adapter, each tab is a scaling title view, and a single shared line indicator
 * is stretched as the pager scrolls. Titles, scale bounds and the indicator come from the
 * constructor. The activity's binding must be set before getCount runs.
 */
package app.instructor;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;

import app.binding.ProfileTopBarHolder;
import app.listeners.ActivityClickListener;
import app.logging.CodecAdapterFactory;
import logs.LogBuffer;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import app.util.DensityUtils;
import com.garlavio.instructor.pages.InstructorInfoActivity;
import com.garlavio.views.tabviews.DonnerScaleTransitionPagerTitleView;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import kotlin.jvm.internal.Intrinsics;

public final class InstructorTabAdapter extends CommonNavigatorAdapter {
    public final String title;
    public final String subtitle;
    /**
     * startScale and endScale set the indicator stretch in onPageScrolled. endScale is the divisor
     * there, so a zero endScale gives a non-finite ratio.
     */
    public final float startScale;
    public final float endScale;
    public final LinePagerIndicator indicator;
    public final InstructorInfoActivity activity;

    public InstructorTabAdapter(InstructorInfoActivity instructorInfoActivity, String str, String str2, float f, float f2, LinePagerIndicator linePagerIndicator) {
        super();
        this.activity = instructorInfoActivity;
        this.title = str;
        this.subtitle = str2;
        this.startScale = f;
        this.endScale = f2;
        this.indicator = linePagerIndicator;
    }

    @Override
    public final int getCount() {
        ArrayList entries = LogBuffer.entries;
        InstructorInfoActivity instructorInfoActivity = this.activity;
        ProfileTopBarHolder activityInstructorInfoBinding = instructorInfoActivity.binding;
        if (activityInstructorInfoBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView.Adapter pagerAdapter = activityInstructorInfoBinding.viewPager.getAdapter();
        // Logs the pager adapter's count, which is printed as null while no adapter is set.
        String message = "getCount:" + String.valueOf(pagerAdapter != null ? Integer.valueOf(pagerAdapter.getItemCount()) : null);
        CodecAdapterFactory.logDebug(message);
        activityInstructorInfoBinding = instructorInfoActivity.binding;
        if (activityInstructorInfoBinding != null) {
            RecyclerView.Adapter adapter = activityInstructorInfoBinding.viewPager.getAdapter();
            // With no pager adapter the strip has no tabs.
            return adapter != null ? adapter.getItemCount() : 0;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final LinePagerIndicator getIndicator(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Every call returns the same indicator instance, so the view the navigator shows is the
        // one onPageScrolled scales.
        return this.indicator;
    }

    @Override
    public final DonnerScaleTransitionPagerTitleView getTitleView(Context context, int position) {
        Intrinsics.checkNotNullParameter(context, "context");
        DonnerScaleTransitionPagerTitleView view = new DonnerScaleTransitionPagerTitleView(context);
        view.setMinScale(0.68f);
        // Position 0 shows title, 1 shows subtitle, and any other position shows no text.
        if (position == 0) view.setText(this.title);
        else if (position == 1) view.setText(this.subtitle);
        else view.setText((CharSequence) null);
        // Style 1 is Typeface.BOLD, applied over the view's current family.
        view.setTypeface(view.getTypeface(), 1);
        view.setTextSize(25.0f);
        InstructorInfoActivity instructorInfoActivity = this.activity;
        view.setNormalColor(instructorInfoActivity.getColor(2131100474));
        view.setSelectedColor(instructorInfoActivity.getColor(2131100475));
        // Each tab's click listener carries that tab's position and the activity.
        view.setOnClickListener(new ActivityClickListener(position, 4, instructorInfoActivity));
        return view;
    }

    @Override
    public final void onPageScrolled(int position, float f, int offsetPixels) {
        ArrayList entries = LogBuffer.entries;
        CodecAdapterFactory.logDebug("position:" + position + "-------positionOffset:" + f + "----positionOffsetPixels:" + offsetPixels);
        float f2 = this.startScale;
        float f3 = this.endScale;
        // f4 is the stretch relative to endScale. For example, startScale 1.5 and endScale 1.0
        // give f4 = 0.5.
        float f4 = (f2 - f3) / f3;
        LinePagerIndicator linePagerIndicator = this.indicator;
        // The pivot sits right of centre by the scale difference plus 3 dp. Integer division
        // halves the width first, so a width of 41 gives 20.
        linePagerIndicator.setPivotX(linePagerIndicator.getWidth() / 2 + f2 - f3 + DensityUtils.dpToPx(3));
        // On page 0 the scale grows from 1 toward 1 + f4 as the offset goes from 0 to 1; on other
        // pages it shrinks from 1 + f4 back toward 1. With f4 = 0.5 and an offset of 0.4, page 0
        // gives 1.2 and other pages give 1.3.
        if (position == 0) linePagerIndicator.setScaleX((f4 * f) + 1.0f);
        else linePagerIndicator.setScaleX((1.0f + f4) - (f * f4));
    }
}
