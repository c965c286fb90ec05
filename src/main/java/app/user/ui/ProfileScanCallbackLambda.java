/*
 * Runs the profile page's anti-counterfeiting scan flow in three chained steps picked by mode. The
 * default mode receives a scan type and, for anti_counterfeiting, installs a mode 1 instance as
 * the scan helper's callback. Mode 1 takes the scanned code and launches SnCodeRequest on the
 * ProfileViewModel's scope, with a mode 0 instance as the result callback. Mode 0 then shows the
 * result. Each step holds the same ProfileLoggedInFragment.
 */
package app.user.ui;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import android.content.Context;

import androidx.lifecycle.ViewModelKt;

import app.profile.SnCodeRequest;
import utils.ToastUtils;
import com.garlavio.data.SnCodeResult;
import com.garlavio.user.pages.ProfileLoggedInFragment;
import com.garlavio.user.viewmodels.ProfileViewModel;
import ui.dialog2.SnCodeDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ProfileScanCallbackLambda extends Lambda implements Function1 {
    public final int mode;
    public final ProfileLoggedInFragment this$0;

    public ProfileScanCallbackLambda(ProfileLoggedInFragment profileLoggedInFragment, int n) {
        super(1);
        this.mode = n;
        this.this$0 = profileLoggedInFragment;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.mode) {
            case 0: {
                SnCodeResult result = (SnCodeResult) object;
                boolean succeed = result.isSucceed();
                ProfileLoggedInFragment fragment = this.this$0;
                // A successful result opens SnCodeDialog and a failed one shows msgForUi as a
                // toast. When the fragment has no context, nothing is shown.
                if (succeed) {
                    Context context = fragment.getContext();
                    if (context != null) {
                        // The cast requires the fragment's context to be Hilt's fragment context
                        // wrapper; any other context type throws ClassCastException.
                        ViewComponentManager.FragmentContextWrapper contextWrapper =
                                (ViewComponentManager.FragmentContextWrapper) context;
                        new SnCodeDialog(contextWrapper, result).show();
                    }
                } else {
                    ToastUtils.showToast(fragment, result.msgForUi());
                }
                return Unit.INSTANCE;
            }
            case 1: {
                String code = (String) object;
                ProfileLoggedInFragment fragment = this.this$0;
                ProfileViewModel viewModel = (ProfileViewModel) fragment.viewModel.getValue();
                ProfileScanCallbackLambda onResult = new ProfileScanCallbackLambda(fragment, 0);
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new SnCodeRequest(null, onResult, viewModel, code));
                return Unit.INSTANCE;
            }
            default: {
                String type = (String) object;
                if (type.equals("anti_counterfeiting")) {
                    ProfileLoggedInFragment fragment = this.this$0;
                    // The callback is installed only while the fragment is added. Other scan types
                    // and a fragment that is not added leave the scan helper unchanged.
                    if (fragment.isAdded()) {
                        fragment.scanHelper.setCallback(new ProfileScanCallbackLambda(fragment, 1));
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
