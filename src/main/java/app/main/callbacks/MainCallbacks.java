/*
 * Handles several callbacks for the main activity, chosen by the type fixed at construction. Type
 * 0 takes a version-check result and, when an update is available, shows a dialog with the update
 * description and buttons whose primary label depends on whether the update is forced. Type 1
 * selects a bottom-bar entry by key, and every other type selects a tab using the tag of a
 * SourcePair. Each branch casts the argument to its own expected class, so the type must match
 * what the caller passes.
 */
package app.main.callbacks;

import android.view.View;
import app.dispatch3.ImagePreviewBinding;
import app.dispatch3.MainBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.widget.TextView;

import app.holder.ComponentHolder;
import app.pair.SourcePair;
import app.privacy.dialog.PolicyDialog;

import listeners.PrivacyPolicyData;

import com.garlavio.data.CheckVersionResult;
import com.garlavio.data.VersionUpdateInfo;
import com.garlavio.main.pages.MainActivity;
import com.garlavio.main.views.BottomBar;

public final class MainCallbacks extends Lambda implements Function1 {

    public final int type;
    public final MainActivity activity;

    public MainCallbacks(MainActivity activity, int type) {
        super(1);
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object param) {
        Unit result = Unit.INSTANCE;
        MainActivity callback = this.activity;
        // Types 2, 3 and any other value behave the same way. The separate cases add no distinct
        // behaviour.
        switch (type) {
            case 0: {
                CheckVersionResult result2 = (CheckVersionResult) param;
                if (result2.isSucceed()) {
                    VersionUpdateInfo updateInfo = result2.getData();
                    // Nothing is shown when the call failed, the data is null, or no update is
                    // flagged. The method still returns Unit in those cases.
                    if (updateInfo != null && updateInfo.isUpdate()) {
                        PolicyDialog dialog = new PolicyDialog(callback, 3);
                        dialog.setMessage(2131887148);
                        VersionUpdateInfo data = result2.getData();
                        Intrinsics.checkNotNull(data);
                        String description = data.getUpdateDescription();
                        ImagePreviewBinding b = (ImagePreviewBinding) dialog.viewBinding;
                        ((TextView) b.contentText).setVisibility(View.VISIBLE);
                        ((TextView) b.contentText).setText(description);
                        dialog.setSecondaryButton(2131886743, true);
                        VersionUpdateInfo updateState = result2.getData();
                        // The same data object is checked again here. A forced update gets a
                        // different primary button label from an optional one.
                        if (updateState != null && updateState.getForceUpdate()) {
                            dialog.setPrimaryButton(2131886200, false);
                        } else {
                            dialog.setPrimaryButton(2131886726, false);
                        }
                        dialog.setSecondaryListener(new PrivacyPolicyData(2, callback));
                        dialog.setPrimaryListener(new ComponentHolder(2, result2));
                        dialog.show();
                    }
                }
                return result;
            }
            case 1: {
                String key = (String) param;
                MainBinding binding = callback.binding;
                // The binding must already be set up when this callback fires. Otherwise the
                // Kotlin uninitialized-property exception is thrown.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // A null key fails here with an exception before the bottom bar is touched.
                Intrinsics.checkNotNull(key);
                ((BottomBar) binding.bottomBar).setSelected(key);
                return result;
            }
            case 2: {
                SourcePair keyEvent = (SourcePair) param;
                callback.selectTab(keyEvent.tag);
                return result;
            }
            case 3: {
                SourcePair keyEvent = (SourcePair) param;
                callback.selectTab(keyEvent.tag);
                return result;
            }
            default: {
                SourcePair keyEvent = (SourcePair) param;
                callback.selectTab(keyEvent.tag);
                return result;
            }
        }
    }
}
