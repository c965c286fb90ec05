/*
 * Reacts to two kinds of view model output for the guide activity, chosen by kind. Kind 0 receives
 * a pair whose first element is a page index and passes the courseCache entry for it to the
 * activity's updateNextButton. Any other kind receives a question result and records its question
 * id as the activity's currentTitle. On success it builds one GuideFragment per question in the
 * total count, installs them in the pager through a GroupPagerAdapter, and rebuilds the row of dot
 * indicators to match. On failure it finishes the activity.
 */
package app.guide;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import adapters.GroupPagerAdapter;
import app.util.DensityUtils;
import app.util.ViewFinder;
import androidx.viewbinding.ViewBindings;
import app.widgets.AlbumItemBinding;

import com.garlavio.base.view.CircleDotView;
import com.garlavio.data.Question;
import com.garlavio.data.QuestionResult;
import com.garlavio.guide.pages.GuideActivity;
import com.garlavio.guide.viewmodels.GuideViewModel;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GuideResultHandler extends Lambda implements Function1 {
    /**
     * 0 handles page-index pairs; any other value handles QuestionResult objects.
     */
    public final int kind;
    public final GuideActivity activity;

    public GuideResultHandler(GuideActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        GuideActivity guide = this.activity;
        switch (kind) {
            case 0:
                Pair pair = (Pair) obj;
                int initial = GuideActivity.INITIAL_PAGE;
                GuideViewModel vm = guide.getViewModel();
                // The pair's first element is used directly as the cache key; its second element
                // is not read here.
                guide.updateNextButton((String) vm.courseCache.get(pair.getFirst()));
                return unit;
            default:
                QuestionResult result = (QuestionResult) obj;
                Intrinsics.checkNotNullParameter(result, "it");
                Question data = result.getData();
                // This is set even when the result failed, and it becomes null when the result has
                // no data. The skip click later logs this value.
                guide.currentTitle = data != null ? data.getQuestionId() : null;
                if (result.isSucceed()) {
                    ArrayList fragments = new ArrayList();
                    Question data2 = result.getData();
                    // With no data the count is 0, so no fragments are created and the pager gets
                    // an empty adapter.
                    int totalCount = data2 != null ? data2.getTotalCount() : 0;
                    for (int i = 0; i < totalCount; i++) {
                        Fragment fragment = new GuideFragment();
                        Bundle bundle = new Bundle();
                        // Each fragment learns its page through the index argument, which runs
                        // from 0 to totalCount-1 and matches the pager positions.
                        bundle.putInt("index", i);
                        fragment.setArguments(bundle);
                        fragments.add(fragment);
                    }
                    // The binding is checked before any fragment is attached, so a missing binding
                    // throws before the pager or indicators change.
                    AlbumItemBinding viewBinding = guide.binding;
                    if (viewBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // If no activity is found, neither the adapter nor the indicators are set, but
                    // Unit is still returned.
                    GuideActivity activity = (GuideActivity) ViewFinder.findActivity(guide);
                    if (activity != null) {
                        GroupPagerAdapter adapter = new GroupPagerAdapter(activity, fragments);
                        ViewPager2 vp2 = (ViewPager2) viewBinding.pager;
                        androidx.viewpager2.widget.ViewPager2 viewPager = vp2;
                        viewPager.setAdapter(adapter);
                        AlbumItemBinding binding = guide.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        LinearLayout ll = (LinearLayout) binding.indicators;
                        android.widget.LinearLayout linearLayout = ll;
                        // Clears dots left from an earlier result, so repeated successes do not
                        // stack indicators.
                        linearLayout.removeAllViews();
                        Question data3 = result.getData();
                        int totalCount2 = data3 != null ? data3.getTotalCount() : 0;
                        for (int j = 0; j < totalCount2; j++) {
                            AlbumItemBinding binding2 = guide.binding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            LinearLayout ll2 = (LinearLayout) binding2.indicators;
                            Context ctx = ll2.getContext();
                            CircleDotView dot = new CircleDotView(ctx);
                            // Each dot is 6 dp across, with 6 dp margins on every side except
                            // possibly the end; DensityUtils converts dp to pixels.
                            dot.setRadius(DensityUtils.dpToPx(6));
                            int width = DensityUtils.dpToPx(6);
                            int height = DensityUtils.dpToPx(6);
                            android.widget.LinearLayout.LayoutParams layoutParams = new android.widget.LinearLayout.LayoutParams(width, height);
                            int marginStart = DensityUtils.dpToPx(6);
                            int marginTop = DensityUtils.dpToPx(6);
                            Question data4 = result.getData();
                            int lastIndex = (data4 != null ? data4.getTotalCount() : 0) - 1;
                            // The last dot drops its end margin. With 3 questions, dots 0 and 1
                            // get a 6 dp end margin and dot 2 gets 0, so the row has no trailing
                            // gap.
                            int marginEnd = (j == lastIndex) ? 0 : DensityUtils.dpToPx(6);
                            int marginBottom = DensityUtils.dpToPx(6);
                            layoutParams.setMargins(marginStart, marginTop, marginEnd, marginBottom);
                            dot.setLayoutParams(layoutParams);
                            AlbumItemBinding binding3 = guide.binding;
                            if (binding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            LinearLayout ll3 = (LinearLayout) binding3.indicators;
                            ll3.addView(dot);
                        }
                    }
                    return unit;
                }
                // A failed result closes the activity; the currentTitle set above is left in
                // place.
                guide.finish();
                return unit;
        }
    }
}
