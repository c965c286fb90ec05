/*
 * Handles clicks on the vote edit screen, with kind choosing the button: 0 submits the edit, 1
 * sets the wanted state to true and any other kind sets it to false. Submitting first checks the
 * text length, then requires a wanted state to have been chosen. Only then does it launch
 * SubmitVoteEdit in the view model's scope, with an ActionHandler for the result. Each path that
 * returns normally calls SensorsDataAutoTrackHelper exactly once.
 */
package app.vote.comment;

import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.ViewModelKt;

import app.dispatch3.AccountDeleteBinding;

import utils.ToastUtils;

import app.user.ui.ActionHandler;

import app.vote.SubmitVoteEdit;

import com.garlavio.product.pages.VoteEditActivity;
import com.garlavio.product.viewmodels.VoteEditViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;


import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class VoteEditClickListener implements View.OnClickListener {
    public final int kind;
    public final VoteEditActivity activity;

    public VoteEditClickListener(VoteEditActivity voteEditActivity, int i) {
        this.kind = i;
        this.activity = voteEditActivity;
    }

    @Override
    public final void onClick(View view) {
        VoteEditActivity voteEditActivity = this.activity;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(voteEditActivity, "this$0");
                AccountDeleteBinding accountDeleteBinding = voteEditActivity.binding;
                if (accountDeleteBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Editable text = ((AppCompatEditText) accountDeleteBinding.contentEdit).getText();
                // Null text counts as length 0. The limit is inclusive: 1000 characters are
                // submitted, while 1001 only show the toast with 1000 filled in.
                if ((text != null ? text.length() : 0) > 1000) {
                    ToastUtils.showTimedToast(voteEditActivity, String.format(voteEditActivity.getString(2131886594), Arrays.copyOf(new Object[]{1000}, 1)), 1000);
                } else if (voteEditActivity.wanted == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                } else {
                    VoteEditViewModel viewModel = voteEditActivity.getViewModel();
                    Boolean bool = voteEditActivity.wanted;
                    // Cannot be null here, because the branch above already returned for null.
                    Intrinsics.checkNotNull(bool);
                    boolean booleanValue = bool.booleanValue();
                    AccountDeleteBinding accountDeleteBinding2 = voteEditActivity.binding;
                    if (accountDeleteBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Editable text2 = ((AppCompatEditText) accountDeleteBinding2.contentEdit).getText();
                    // Null text is sent as null content, not as an empty string.
                    String content = text2 != null ? text2.toString() : null;
                    ActionHandler actionHandler = new ActionHandler(12, voteEditActivity);
                    viewModel.getClass();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitVoteEdit(viewModel, actionHandler, content, booleanValue, null));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(voteEditActivity, "this$0");
                // Kind 1 passes TRUE to applyWantedState and the default kind passes FALSE; kind 0
                // later reads the wanted field.
                voteEditActivity.applyWantedState(Boolean.TRUE);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                Intrinsics.checkNotNullParameter(voteEditActivity, "this$0");
                voteEditActivity.applyWantedState(Boolean.FALSE);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
