/*
 * Handles the change-password page's taps. For kind 0 it reads the three flags that
 * ChangePasswordTextWatcher keeps on the activity, builds a JSON body of hashed passwords and
 * launches ChangePasswordJob in the view model's scope; any other kind closes the page. The
 * listener trusts those flags and does not re-check the field text, so a tap only sends once the
 * watchers have marked every field valid. Every path ends with trackViewOnClick.
 */
package app.user.ui;

import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelKt;

import com.garlavio.user.pages.ChangePasswordActivity;
import com.garlavio.user.viewmodels.ChangePasswordViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import org.json.JSONException;
import org.json.JSONObject;

import app.binding.VoteItemBinding;
import app.forms.FormItemsBinding;
import app.profile.ChangePasswordJob;
import app.util.PasswordHash;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import utils.ToastUtils;

/**
 * The change-password page's taps, chosen by kind: 0 sends the change (current and new password,
 * hashed) once all three fields are taken, else only names the missing one; 1 leaves the page.
 */
public final class ChangePasswordClickListener implements View.OnClickListener {
    public final ChangePasswordActivity activity;
    public final int kind;

    public ChangePasswordClickListener(ChangePasswordActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ChangePasswordActivity activity = this.activity;
        // Every kind other than 0 closes the page, not only 1.
        if (this.kind != 0) {
            activity.finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (!activity.currentPasswordEntered || !activity.newPasswordEntered || !activity.confirmPasswordEntered) {
            // If the current and new passwords are both taken, only the confirmation can be
            // missing, so its message is shown; any other gap shows the second message.
            ToastUtils.showToast(activity, activity.getString(activity.currentPasswordEntered && activity.newPasswordEntered ? 2131886727 : 2131886755), 1000);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        VoteItemBinding binding = activity.binding;
        // binding.c holds the current password and binding.b the new one, the same slots the text
        // watcher uses for kinds 0 and 2; the confirmation field is not read here.
        String current = ((EditText) ((FormItemsBinding) binding.c).editText).getText().toString();
        String fresh = ((EditText) ((FormItemsBinding) binding.b).editText).getText().toString();
        JSONObject params = new JSONObject();
        try {
            params.put("userPassword", PasswordHash.hash(current));
            params.put("newUserPassword", PasswordHash.hash(fresh));
        } catch (JSONException e) {
            // JSONException is checked, so it is rethrown unchecked rather than declared on
            // onClick.
            throw new IllegalStateException(e);
        }
        ToastUtils.showLoading(activity);
        ChangePasswordViewModel viewModel = (ChangePasswordViewModel) activity.viewModel.getValue();
        // The request runs in viewModelScope, so it belongs to the view model rather than to the
        // activity's view.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChangePasswordJob(viewModel, params, null));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
