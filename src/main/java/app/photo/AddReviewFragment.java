/*
 * Fragment bound to an AddReviewActivity that registers two activity-result launchers and reports
 * its lifecycle and visibility changes to the analytics tracker. The constructor registers a
 * visual-media picker, and onCreate registers a generic start-activity-for-result launcher. Both
 * send results to AddReviewResultCallback, which tells them apart by an integer selector: 1 for
 * the picker and 0 for the generic launcher. The binding field is not assigned here.
 */
package app.photo;

import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.activity.result.contract.ActivityResultContracts;

import app.dispatch3.MultiTypeHandler;
import com.garlavio.product.review.pages.AddReviewActivity;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import kotlin.jvm.internal.Intrinsics;

public final class AddReviewFragment extends Fragment {
    public final AddReviewActivity reviewActivity;
    public MultiTypeHandler binding;
    /**
     * Holds the PickVisualMedia launcher registered in the constructor, whose results reach
     * AddReviewResultCallback with selector 1.
     */
    public final ActivityResultLauncher permissionLauncher;
    /**
     * Assigned only in onCreate, so it is null before the fragment reaches that lifecycle step.
     */
    public ActivityResultLauncher mediaLauncher;
    public final AppCompatActivity hostActivity;

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new AddReviewResultCallback(this, 0));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
        this.mediaLauncher = launcher;
    }

    public AddReviewFragment(AddReviewActivity reviewActivity) {
        super();
        this.reviewActivity = reviewActivity;
        // Both fields refer to the same activity object; this one is typed as AppCompatActivity.
        this.hostActivity = this.reviewActivity;
        // Registering in the constructor satisfies the androidx rule that result launchers are
        // registered before the fragment is created.
        ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), new AddReviewResultCallback(this, 1));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
        this.permissionLauncher = launcher;
    }

    /**
     * Each tracked override calls super first and then passes the same event to the analytics
     * helper.
     */
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }
}
