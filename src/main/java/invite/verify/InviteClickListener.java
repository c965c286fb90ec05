/*
 * Handles two kinds of click on the invitation-code screen, chosen by action. Action 0 closes the
 * activity and logs a close event. Any other value reads the trimmed code from the input field
 * and, when the code isn't empty, starts verification in the view model's coroutine scope and logs
 * a verify event. Each path that returns normally reports the click to SensorsDataAutoTrackHelper.
 */
package invite.verify;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelKt;

import app.analytics.EventParamCollector;
import app.dispatch3.MainBinding;
import app.verify.VerifyCodeSuspend;

import com.garlavio.invite.pages.VerifyInvitationCodeActivity;
import com.garlavio.invite.viewmodels.MyCodesViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.text.StringsKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class InviteClickListener implements View.OnClickListener {
    public final VerifyInvitationCodeActivity activity;
    /**
     * 0 selects close; any other value selects verify.
     */
    public final int action;

    public InviteClickListener(VerifyInvitationCodeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        VerifyInvitationCodeActivity verifyInvitationCodeActivity = this.activity;
        switch (this.action) {
            case 0:
                // finish does not stop this method, so the close event is still logged after it.
                verifyInvitationCodeActivity.finish();
                EventParamCollector.logEvent(new Bundle(), "Invitation_close_click");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                MainBinding binding = verifyInvitationCodeActivity.binding;
                // Clicking before binding is assigned throws UninitializedPropertyAccessException,
                // so the throw null after it is never reached.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Trimming means input that is only whitespace counts as empty; for example, "
                // AB12 " becomes "AB12".
                String code = StringsKt.trim(((EditText) binding.codeInput).getText().toString()).toString();
                // With an empty code, no verification starts and no verify event is logged; only
                // the click is tracked.
                if (TextUtils.isEmpty(code)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                } else {
                    // The view model is fetched through the delegate only on this path, where a
                    // code is present.
                    MyCodesViewModel viewModel = (MyCodesViewModel) verifyInvitationCodeActivity.viewModel$delegate.getValue();
                    if (!TextUtils.isEmpty(code)) {
                        // launch returns at once, and the verification runs in viewModelScope, so
                        // it is cancelled when the ViewModel is cleared.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VerifyCodeSuspend(code, viewModel, null));
                    }
                    Bundle bundle = new Bundle();
                    // The entrance is always reported as "codepage" from this listener.
                    bundle.putString("entrance_name", "codepage");
                    EventParamCollector.logEvent(bundle, "Invitation_verify_click");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
                return;
        }
    }
}
