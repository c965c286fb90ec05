/*
 * Handles three buttons of a paged guide screen, chosen by kind: 0 skips, 1 steps back one page,
 * and any other value steps forward. All three read the activity's ViewPager2 through its binding,
 * which must already be set or Kotlin's uninitialized-property exception is thrown. Skip logs an
 * analytics event with the 1-based page and the current question id, then closes the activity.
 * Back moves the pager and passes the view model's courseCache entry to updateNextButton. Forward
 * either advances or, on the last page, finishes, and in both cases launches SubmitAnswerCoroutine
 * with the course id and index of the page just left. Each path reports the click to the
 * auto-track helper.
 */
package app.guide;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.analytics.EventParamCollector;
import app.guidemodel.SubmitAnswerCoroutine;
import app.widgets.AlbumItemBinding;

import com.garlavio.guide.pages.GuideActivity;
import com.garlavio.guide.viewmodels.GuideViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;


import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class GuideClickListener implements View.OnClickListener {
    /**
     * 0 means skip, 1 means back, and anything else means forward; see onClick.
     */
    public final int kind;
    public final GuideActivity activity;

    public GuideClickListener(GuideActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        GuideActivity guide = this.activity;
        switch (kind) {
            case 0:
                int initial = GuideActivity.INITIAL_PAGE;
                // Kotlin null check on the captured activity; a null activity throws here before
                // any view is touched.
                Intrinsics.checkNotNullParameter(guide, "this$0");
                Bundle bundle = new Bundle();
                AlbumItemBinding binding = guide.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Pager positions are 0-based, so the logged skip_number is 1-based: skipping on
                // the third page (index 2) logs 3.
                bundle.putInt("skip_number", ((ViewPager2) binding.pager).getCurrentItem() + 1);
                String skipId = guide.currentTitle;
                // currentTitle may be null before any question result arrives; an empty string is
                // stored instead, so the key is always present.
                bundle.putString("skip_id", skipId == null ? "" : skipId);
                EventParamCollector.logEvent(bundle, "Guide_skip_click");
                // finish comes before click tracking, so tracking still runs after the activity
                // starts closing.
                guide.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            case 1:
                int initial3 = GuideActivity.INITIAL_PAGE;
                Intrinsics.checkNotNullParameter(guide, "this$0");
                AlbumItemBinding binding3 = guide.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ViewPager2 pager = (ViewPager2) binding3.pager;
                androidx.viewpager2.widget.ViewPager2 vp = pager;
                // With no adapter set, the whole block is skipped and only the click is tracked.
                RecyclerView.Adapter adapter = vp.getAdapter();
                if (adapter != null) {
                    // An empty adapter or the first page (index 0) has nowhere to go back to, so
                    // the handler tracks the click and returns early.
                    if (adapter.getItemCount() == 0) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    } else {
                        AlbumItemBinding binding4 = guide.binding;
                        if (binding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        int currentItem = ((ViewPager2) binding4.pager).getCurrentItem();
                        if (currentItem == 0) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            return;
                        } else {
                            AlbumItemBinding binding5 = guide.binding;
                            if (binding5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ViewPager2 pager2 = (ViewPager2) binding5.pager;
                            androidx.viewpager2.widget.ViewPager2 vp2 = pager2;
                            // Smooth-scrolls to the previous page, for example from index 3 to 2.
                            // It then passes the courseCache entry at that new index, 2, to
                            // updateNextButton.
                            vp2.setCurrentItem(currentItem - 1, true);
                            guide.updateNextButton((String) guide.getViewModel().courseCache.get(currentItem - 1));
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            default:
                int initial2 = GuideActivity.INITIAL_PAGE;
                Intrinsics.checkNotNullParameter(guide, "this$0");
                AlbumItemBinding binding2 = guide.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The position is read before any scroll, so the later steps use the page the user
                // is leaving.
                int currentItem2 = ((ViewPager2) binding2.pager).getCurrentItem();
                AlbumItemBinding binding6 = guide.binding;
                if (binding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ViewPager2 pager3 = (ViewPager2) binding6.pager;
                androidx.viewpager2.widget.ViewPager2 vp3 = pager3;
                RecyclerView.Adapter adapter2 = vp3.getAdapter();
                if (adapter2 != null) {
                    if (adapter2.getItemCount() == 0) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    } else {
                        AlbumItemBinding binding7 = guide.binding;
                        if (binding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RecyclerView.Adapter adapter3 = ((ViewPager2) binding7.pager).getAdapter();
                        // Re-reads the adapter; a null here counts as zero items, which makes the
                        // last index -1, a value no valid position matches.
                        int itemCount = adapter3 != null ? adapter3.getItemCount() : 0;
                        // On the last page, for example index 4 of 5 items, the activity finishes
                        // instead of advancing. Otherwise the pager scrolls to the next index.
                        if (currentItem2 == itemCount - 1) {
                            guide.finish();
                        } else {
                            AlbumItemBinding binding8 = guide.binding;
                            if (binding8 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ViewPager2 pager4 = (ViewPager2) binding8.pager;
                            androidx.viewpager2.widget.ViewPager2 vp4 = pager4;
                            vp4.setCurrentItem(currentItem2 + 1, true);
                        }
                        GuideViewModel vm = guide.getViewModel();
                        // The submission belongs to the page just left: the courseCache entry and
                        // index are both currentItem2, not the new position.
                        String courseId = (String) guide.getViewModel().courseCache.get(currentItem2);
                        // The handler passed in only null-checks its argument and returns Unit.
                        NoOpResultHandler handler = NoOpResultHandler.instance;
                        // Throws a NullPointerException if getViewModel returned null, before
                        // anything is launched.
                        vm.getClass();
                        String selectedId = courseId;
                        // Launched in the view model's scope with the default context and start,
                        // so the work outlives this click but is cancelled when the view model is
                        // cleared.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitAnswerCoroutine(vm, selectedId, currentItem2, handler, null));
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
        }
    }
}
