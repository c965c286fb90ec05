/*
 * Callback that takes a LearningDetail and decides whether to open the guide screen. With no
 * detail, or one already marked guided, it only shows a toast. Otherwise it launches GuideActivity
 * through the activity's notificationPermissionLauncher and passes the two flags captured at
 * construction as extras. MainActivityResultHandler builds one with afterInvitationCode true and
 * verifySuccess taken from the result code.
 */
package app.clicks;

import android.content.Intent;

import com.garlavio.data.LearningDetail;
import com.garlavio.guide.pages.GuideActivity;
import com.garlavio.main.pages.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import utils.ToastUtils;

public final class GuideLaunchFunction extends Lambda implements Function1 {

    public final MainActivity activity;
    public final boolean afterInvitationCode;
    public final boolean verifySuccess;

    public GuideLaunchFunction(MainActivity mainActivity, boolean afterInvitationCode, boolean verifySuccess) {
        super(1);
        this.activity = mainActivity;
        this.afterInvitationCode = afterInvitationCode;
        this.verifySuccess = verifySuccess;
    }

    @Override
    public final Object invoke(Object obj) {
        LearningDetail learningDetail = (LearningDetail) obj;
        MainActivity mainActivity = this.activity;
        // A null detail takes the same toast path as a guided one, so the guide screen opens only
        // for a present, not-yet-guided detail.
        if (learningDetail == null || learningDetail.isGuided()) {
            ToastUtils.showToast(mainActivity, 2131887060);
        } else {
            mainActivity.notificationPermissionLauncher.launch(new Intent(mainActivity, (Class<?>) GuideActivity.class).putExtra("after_invitation_code", this.afterInvitationCode).putExtra("verify_success", this.verifySuccess));
        }
        return Unit.INSTANCE;
    }
}
