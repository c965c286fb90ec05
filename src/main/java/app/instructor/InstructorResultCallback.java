/*
 * A one-argument callback that serves two unrelated screens, chosen by type. Type 0 receives an
 * Instructor and, when it is not null, writes the mentor intro into a CourseVideoViewHolder's
 * binding. Other types receive a BaseResult from invitation-code verification. On success it posts
 * an invitation_code_verified event, shows a toast, logs the verify type and finishes with
 * RESULT_OK. On failure it shows the result's message and logs the type and the reason.
 */
package app.instructor;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import app.analytics.EventParamCollector;
import utils.ToastUtils;
import app.dispatch3.MainBinding;
import app.privacy.PrivacyPolicyData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import com.garlavio.data.BaseResult;
import com.garlavio.data.Instructor;
import com.garlavio.invite.pages.VerifyInvitationCodeActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

public final class InstructorResultCallback extends Lambda implements Function1 {
    public final int type;
    /**
     * Holds the CourseVideoViewHolder for type 0 or the VerifyInvitationCodeActivity for other
     * types. invoke casts it to match, so a mismatched pair throws ClassCastException.
     */
    public final Object target;

    public InstructorResultCallback(int type, Object obj) {
        super(1);
        this.type = type;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        String msg;
        int length;
        int type = this.type;
        Object obj2 = this.target;
        switch (type) {
            case 0:
                Instructor instructor = (Instructor) obj;
                // A null instructor leaves the intro text unchanged.
                if (instructor != null) {
                    PrivacyPolicyData itemCourseInstructorBinding = ((CourseVideoViewHolder) obj2).binding;
                    if (itemCourseInstructorBinding != null) {
                        itemCourseInstructorBinding.introText.setText(instructor.getMentorIntro());
                        break;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            default:
                BaseResult baseResult = (BaseResult) obj;
                // baseResult must not be null, because isSucceed is called on it directly.
                boolean succeed = baseResult.isSucceed();
                VerifyInvitationCodeActivity verifyInvitationCodeActivity = (VerifyInvitationCodeActivity) obj2;
                if (succeed) {
                    // The event carries no payload, so observers learn only that verification
                    // succeeded.
                    LiveEventBus.get("invitation_code_verified").post(null);
                    ToastUtils.showToastRes(verifyInvitationCodeActivity, 2131887140);
                    Bundle bundleOf = new Bundle();
                    MainBinding activityVerifyInvitationCodeBinding = verifyInvitationCodeActivity.binding;
                    if (activityVerifyInvitationCodeBinding != null) {
                        // The verify type comes from the typed code after trimming whitespace.
                        // Exactly 10 characters logs code_verify, and any other length logs
                        // key_verify; for example, "  AB12CD34EF " trims to 10 characters and
                        // counts as code_verify.
                        String trimmedCode = StringsKt.trim(((EditText) activityVerifyInvitationCodeBinding.codeInput).getText().toString()).toString();
                        length = trimmedCode.length();
                        bundleOf.putString("verify_type", length == 10 ? "code_verify" : "key_verify");
                        EventParamCollector.logEvent(bundleOf, "Invitation_verify_success");
                        // RESULT_OK tells the caller that verification succeeded.
                        verifyInvitationCodeActivity.setResult(Activity.RESULT_OK);
                        verifyInvitationCodeActivity.finish();
                        break;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // On failure the toast shows the UI message, while fail_reason logs the raw
                // message, or an empty string when it is null. The activity stays open.
                ToastUtils.showToastText(verifyInvitationCodeActivity, baseResult.msgForUi());
                Bundle failBundle = new Bundle();
                MainBinding binding = verifyInvitationCodeActivity.binding;
                if (binding != null) {
                    String trimmedCode = StringsKt.trim(((EditText) binding.codeInput).getText().toString()).toString();
                    length = trimmedCode.length();
                    failBundle.putString("verify_type", length == 10 ? "code_verify" : "key_verify");
                    String resultMsg = baseResult.getMsg();
                    if (resultMsg == null) {
                        msg = "";
                    } else {
                        msg = resultMsg;
                    }
                    failBundle.putString("fail_reason", msg);
                    EventParamCollector.logEvent(failBundle, "Invitation_verify_fail");
                    break;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
        return Unit.INSTANCE;
    }
}
