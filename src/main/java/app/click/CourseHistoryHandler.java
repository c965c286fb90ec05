/*
 * Runs one of four zero-argument actions on a CourseHistoryActivity, chosen by the kind fixed at
 * construction. Kinds 0 and 1 trigger history reloads and return Unit, kind 2 returns the
 * activity's ViewModelStore, and any other kind returns its default ViewModel creation extras.
 */
package app.click;

import androidx.lifecycle.ViewModelStore;

import com.garlavio.study.pages.CourseHistoryActivity;

import java.util.List;

import app.core.AppUtils;
import app.course.ui.MultiTypeAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import utils.ToastUtils;

public final class CourseHistoryHandler extends Lambda implements Function0 {
    public final CourseHistoryActivity activity;

    /**
     * Selects the branch in invoke; only 0, 1 and 2 have their own cases, and every other value
     * falls to the default.
     */
    public final int $kind;

    public CourseHistoryHandler(CourseHistoryActivity courseHistoryActivity, int kind) {
        super(0);
        $kind = kind;
        this.activity = courseHistoryActivity;

    }

    @Override
    public final Object invoke() {
        Unit unit;
        switch ($kind) {
            case 0:
                // Kind 0 reloads with true only when the adapter already holds items. With an
                // empty list it does nothing, and an adapter not yet set throws an
                // uninitialized-property error instead.
                MultiTypeAdapter adapter = this.activity.adapter;
                if (adapter != null) {
                    if (((List) adapter.items).size() > 0)
                        this.activity.getViewModel().loadHistory(true);
                    unit = Unit.INSTANCE;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                break;
            case 1:
                CourseHistoryActivity historyActivity = this.activity;
                // Kind 1 clears the activity's overlay before it shows the loading indicator.
                AppUtils.clearActivityOverlay(historyActivity);
                ToastUtils.showLoading(historyActivity, 2131296828);
                // Reloads with false after the loading overlay is shown.
                historyActivity.getViewModel().loadHistory(false);
                unit = Unit.INSTANCE;
                break;
            case 2:
                ViewModelStore viewModelStore = this.activity.getViewModelStore();
                return viewModelStore;
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
        return unit;
    }
}
