/*
 * One click handler that plays two roles, chosen by constructor argument order. Kind 0 opens the
 * instructor's page from the adapter's activity. Kind 1 shows a two-button dialog whose secondary
 * button runs a RemoveFavoriteAction for the adapter and instructor. Both paths report the click
 * to the auto-track helper after handling it.
 */
package favorite.ui;

import app.logging.CodecAdapterFactory;
import app.privacy.dialog.PolicyDialog;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;


import com.garlavio.data.FavoriteInstructor;
import com.garlavio.instructor.pages.InstructorInfoActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class InstructorClickListener implements View.OnClickListener {
    /**
     * 0 comes from the (adapter, instructor) constructor and 1 from the (instructor, adapter) one;
     * any non-zero value takes the dialog path.
     */
    public final int kind;
    public final FavoritesAdapter adapter;
    public final FavoriteInstructor instructor;

    public InstructorClickListener(FavoritesAdapter favoritesAdapter, FavoriteInstructor instructor) {
        this.kind = 0;
        this.adapter = favoritesAdapter;
        this.instructor = instructor;
    }


    @Override
    public final void onClick(View view) {
        FavoritesAdapter favoritesAdapter = this.adapter;
        FavoriteInstructor instructor = this.instructor;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(favoritesAdapter, "this$0");
                String mentorId = instructor.getMentorId();
                // Only the mentor id is passed; the third argument is null.
                app.navigation.PageLauncher.openInstructor(favoritesAdapter.activity, mentorId, null);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                Intrinsics.checkNotNullParameter(favoritesAdapter, "this$0");
                // A new dialog is built, configured and shown on every click, so repeated taps
                // give separate dialogs.
                PolicyDialog policyDialog = new PolicyDialog(favoritesAdapter.activity, 3);
                policyDialog.setMessage(2131886151);
                policyDialog.setSecondaryButton(2131886743, true);
                policyDialog.setPrimaryButton(2131886200, false);
                // The secondary button gets the adapter and instructor with tag 9. The primary
                // button gets a CodecAdapterFactory, which closes the dialog.
                policyDialog.setSecondaryListener(new RemoveFavoriteAction(favoritesAdapter, 9, instructor));
                policyDialog.setPrimaryListener(new CodecAdapterFactory(22));
                policyDialog.show();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }

    public InstructorClickListener(FavoriteInstructor favoriteInstructor, FavoritesAdapter favoritesAdapter) {
        this.kind = 1;
        this.instructor = favoriteInstructor;
        this.adapter = favoritesAdapter;
    }
}
