/*
 * Chains the anti-counterfeiting scan on the signed-out profile page through three variants of one
 * callback. The default variant receives a scan type and, for "anti_counterfeiting" while the
 * fragment is added, registers variant 1 as the scan helper's callback. Variant 1 receives the
 * scanned code and launches an SN code lookup in the profile view model's scope, with variant 0 as
 * its callback. Variant 0 shows the result in a dialog, or the server message as a toast. Each
 * call returns Unit.
 */
package app.user.ui;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.Context;

import androidx.lifecycle.ViewModelKt;

import com.garlavio.data.SnCodeResult;
import com.garlavio.user.pages.ProfileNotLoggedInFragment;
import com.garlavio.user.viewmodels.ProfileViewModel;

import app.profile.SnCodeRequest;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import scan.ScanHelper;
import ui.dialog2.SnCodeDialog;
import utils.ToastUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ProfileResultCallback extends Lambda implements Function1 {
    // 0: show the SN code result, 1: query a scanned code, otherwise: start a scan
    public final int variant;
    public final ProfileNotLoggedInFragment fragment;

    public ProfileResultCallback(ProfileNotLoggedInFragment profileNotLoggedInFragment, int i) {
        super(1);
        this.variant = i;
        this.fragment = profileNotLoggedInFragment;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                SnCodeResult snCodeResult = (SnCodeResult) obj;
                Intrinsics.checkNotNullParameter(snCodeResult, "result");
                boolean succeed = snCodeResult.isSucceed();
                ProfileNotLoggedInFragment profileNotLoggedInFragment = this.fragment;
                // With no context, as after the fragment detaches, a successful result is dropped
                // without showing anything.
                if (succeed) {
                    Context context = profileNotLoggedInFragment.getContext();
                    if (context != null) {
                        // The context is cast to FragmentContextWrapper; a context of any other type throws
                        // ClassCastException.
                        new SnCodeDialog((ViewComponentManager.FragmentContextWrapper) context, snCodeResult).show();
                    }
                } else {
                    // A failed lookup shows the UI message through the fragment instead of the
                    // dialog.
                    ToastUtils.showFragmentToast(profileNotLoggedInFragment, snCodeResult.msgForUi());
                }
                break;
            case 1:
                String code = (String) obj;
                Intrinsics.checkNotNullParameter(code, "code");
                ProfileNotLoggedInFragment profileNotLoggedInFragment2 = this.fragment;
                ProfileViewModel profileViewModel = (ProfileViewModel) profileNotLoggedInFragment2.viewModel.getValue();
                // Variant 0 here makes the lookup result flow back into this class for display.
                ProfileResultCallback profileResultCallback = new ProfileResultCallback(profileNotLoggedInFragment2, 0);
                profileViewModel.getClass();
                // The scanned code is the last constructor argument. Launch returns at once, and
                // the lookup result arrives later through the variant 0 callback.
                BuildersKt.launch(ViewModelKt.getViewModelScope(profileViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SnCodeRequest(null, profileResultCallback, profileViewModel, code));
                break;
            default:
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                ProfileNotLoggedInFragment profileNotLoggedInFragment3 = this.fragment;
                // Any other scan type, or a fragment no longer added, leaves the scan helper
                // untouched.
                if (profileNotLoggedInFragment3.isAdded() && it.equals("anti_counterfeiting")) {
                    ScanHelper scanHelper = profileNotLoggedInFragment3.scanHelper;
                    if (scanHelper != null) {
                        // Replacing the helper's callback sends later scan results to variant 1;
                        // an unset scanHelper throws instead.
                        scanHelper.setCallback(new ProfileResultCallback(profileNotLoggedInFragment3, 1));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("scanHelper");
                        throw null;
                    }
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
