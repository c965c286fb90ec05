/*
 * Routes each click on the feedback screen to one of four actions, chosen by the kind fixed at
 * construction: close the screen, submit the form, toggle the type list, or pass the click on to
 * the type selector. Submitting reads the contact text, the content text and the selected type
 * from the activity. It then launches a coroutine in the view model's scope that carries those
 * values, a region flag and a callback bound to the activity. Every branch reports the click to
 * the auto-track helper after its action. Every branch except kind 0 needs the activity's binding
 * to be set, or it throws an uninitialized-property exception.
 */
package app.feedback;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelKt;

import app.feedback2.SubmitFeedbackAction;
import app.profile.menu.MenuItems;
import app.user.ui.ActionHandler;

import com.garlavio.help.pages.FeedbackActivity;
import com.garlavio.help.viewmodels.FeedbackViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.twitter.sdk.android.core.internal.scribe.FeedbackBinding;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class FeedbackClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; 0, 1 and 2 have their own cases and every other value takes
     * the default branch.
     */
    public final int kind;
    public final FeedbackActivity activity;

    public FeedbackClickListener(FeedbackActivity feedbackActivity, int i) {
        this.kind = i;
        this.activity = feedbackActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        FeedbackActivity feedbackActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = FeedbackActivity.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(feedbackActivity, "this$0");
                // Only finishes the activity and never reads the binding, so this branch works
                // even before the binding is assigned.
                feedbackActivity.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 1:
                int i3 = FeedbackActivity.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(feedbackActivity, "this$0");
                FeedbackViewModel feedbackViewModel = (FeedbackViewModel) feedbackActivity.viewModel.getValue();
                // Becomes 1 only when the region equals "CN" exactly, otherwise 0; the submit
                // action receives this integer as its region flag.
                int areEqual = Intrinsics.areEqual(MenuItems.region, "CN") ? 1 : 0;
                FeedbackBinding binding = feedbackActivity.binding;
                // The Kotlin intrinsic throws if the binding was never assigned; the following
                // throw null is never reached and only ends the path for the compiler.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String obj = ((EditText) binding.contactInput).getText().toString();
                String str = feedbackActivity.selectedType;
                FeedbackBinding binding2 = feedbackActivity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String obj2 = ((EditText) binding2.contentInput).getText().toString();
                // The submit action receives this callback, built with kind 23 around the
                // activity; whatever runs on completion is defined in ActionHandler, not here.
                ActionHandler callback = new ActionHandler(23, feedbackActivity);
                feedbackViewModel.getClass();
                // Each check throws if its string is null. The two field values come from
                // toString, so in practice it is selectedType that depends on activity state.
                Intrinsics.checkNotNullParameter(obj, "input");
                Intrinsics.checkNotNullParameter(str, "type");
                Intrinsics.checkNotNullParameter(obj2, "feedbackContent");
                // The click handler returns at once without waiting for the result. The work
                // belongs to the view model's scope, which is cancelled when the view model is
                // cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(feedbackViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitFeedbackAction(callback, feedbackViewModel, areEqual, obj, str, obj2, null));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 2:
                int i4 = FeedbackActivity.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(feedbackActivity, "this$0");
                feedbackActivity.toggleTypeList();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                int i5 = FeedbackActivity.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(feedbackActivity, "this$0");
                FeedbackBinding binding3 = feedbackActivity.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((LinearLayout) binding3.typeSelector).performClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
