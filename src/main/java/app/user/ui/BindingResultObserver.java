/*
 * Observes LiveData values for AccountBindingActivity and picks a branch by mode. One branch
 * starts binding a third-party account from a received code; the other records an analytics event
 * and reloads the bound accounts. Both branches launch their work in the AccountBindingViewModel's
 * viewModelScope, so the coroutines are cancelled when that view model is cleared rather than when
 * the observer goes away.
 */
package app.user.ui;

import android.text.TextUtils;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import com.garlavio.user.pages.AccountBindingActivity;
import com.garlavio.user.viewmodels.AccountBindingViewModel;

import org.json.JSONException;
import org.json.JSONObject;

import app.profile.BindThirdPartyAccountAction;
import app.profile.LoadBoundAccounts;
import app.tracking.Analytics;
import utils.ToastUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class BindingResultObserver implements Observer {

    public BindingResultObserver(AccountBindingActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public final int mode;

    public final AccountBindingActivity activity;

    @Override
    public final void onChanged(final Object value2) {
        final int mode = this.mode;
        final AccountBindingActivity activity = this.activity;
        // Mode 0 expects an Integer state and any other mode a String code; a value of another
        // type fails the cast with ClassCastException.
        if (mode != 0) {
            final String code = (String) value2;
            final int activityCode = AccountBindingActivity.DEFAULT_CODE;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            // A null or empty code is ignored entirely: no loading indicator is shown and no
            // request is made.
            if (!TextUtils.isEmpty(code)) {
                ToastUtils.showLoading(activity);
                final JSONObject obj = new JSONObject();
                // JSONObject.put declares JSONException; sneakyThrow rethrows it unchecked so
                // onChanged does not need to declare it.
                try {
                    obj.put("code", code);
                } catch (JSONException e) {
                    throw sneakyThrow(e);
                }
                final AccountBindingViewModel model = activity.getViewModel();

                // The request body {"code": code} is passed to BindThirdPartyAccountAction; this
                // observer does not dismiss the loading indicator it showed.
                BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BindThirdPartyAccountAction(model, obj, null));
            }
        } else {
            final Integer state = (Integer) value2;
            final int activityCode = AccountBindingActivity.DEFAULT_CODE;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            // State 0 logs one event and state 1 the email-change event, while null or any other
            // value logs nothing.
            if (state == null || state.intValue() != 0) {
                if (state != null && state.intValue() == 1) {
                    Analytics.trackEvent("Account_emailchange_success");
                }
            } else {
                Analytics.trackEvent("Account_email_success");
            }

            final AccountBindingViewModel model = activity.getViewModel();

            // The reload runs for every state value, including null.
            BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadBoundAccounts(model, null));
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception propagates unchanged;
        // the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
