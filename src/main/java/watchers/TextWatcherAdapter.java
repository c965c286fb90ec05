package watchers;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;

import android.view.View;
import com.garlavio.base.view.EditItem;
import com.garlavio.invite.pages.VerifyInvitationCodeActivity;
import com.garlavio.post.pages.EditPostActivity;
import com.garlavio.product.review.pages.AddReviewActivity;
import com.garlavio.ui.views.YYEditLayout;
import com.garlavio.user.pages.ResetPasswordInputEmailActivity;

import app.binding.EditBinding;
import app.forms.FormItemsBinding;
import app.user.ui.SignInFragment;
import app.user.ui.SignInFragment2;
import com.garlavio.user.pages.AccountDeleteActivity;
import kotlin.jvm.functions.Function1;
import app.home.flow.ReplyInputPresenter;

/**
 * One text watcher for several inputs; kind says whose input it watches and what an edit updates.
 * Kinds 2 (a styled edit field's clear button) and 5 (the reset-password email) act on the changed
 * text; the others only on the text after the edit. Kinds 4, 6, 7, 9 and 10 are the account pages'
 * phone and code fields.
 */
public final class TextWatcherAdapter implements TextWatcher {
    public final int kind;
    public final Object target;

    public TextWatcherAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.kind) {
            case 2: {
                // A styled edit field: its clear button shows only while there is text, keeping
                // its space (invisible) when the text is empty.
                YYEditLayout layout = (YYEditLayout) this.target;
                if (layout.clearView != null) {
                    layout.clearView.setVisibility(TextUtils.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);
                }
                return;
            }
            case 5: {
                // The reset-password email: not empty, at most 50 characters, an email address;
                // shown as the field's error and kept in emailEntered.
                ResetPasswordInputEmailActivity activity = (ResetPasswordInputEmailActivity) this.target;
                EditItem item = (EditItem) ((FormItemsBinding) activity.binding.second).first;
                if (s == null || s.length() == 0) {
                    item.setError(2131886361);
                    activity.emailEntered = false;
                } else if (s.length() > 50) {
                    item.setError(2131886363);
                    activity.emailEntered = false;
                } else if (!Patterns.EMAIL_ADDRESS.matcher(s.toString()).matches()) {
                    item.setError(2131886362);
                    activity.emailEntered = false;
                } else {
                    item.setError((String) null);
                    activity.emailEntered = true;
                }
                return;
            }
            default:
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (this.kind) {
            case 1:
                // The post editor's text: the publish button depends on it.
                ((EditPostActivity) this.target).updatePublishButtonAlpha();
                return;
            case 11:
                // The reply input of a vote comment's replies page: send is enabled while the
                // input holds text.
                ((EditBinding) ((ReplyInputPresenter) this.target).binding).sendButton.setEnabled(s.length() > 0);
                return;
            case 12:
                // The review editor's text: submit is worked out again on each edit.
                ((AddReviewActivity) this.target).updateSubmitState();
                return;
            case 14:
                // The invitation code: submit is enabled while the input holds text.
                ((VerifyInvitationCodeActivity) this.target).updateSubmitButton();
                return;
            case 4:
                // The delete-account page's phone: submit is worked out again on each edit.
                ((AccountDeleteActivity) this.target).updateSubmitEnabled();
                return;
            case 6: {
                // The CN phone sign-in page's code: valid at its full six digits.
                SignInFragment2 fragment = (SignInFragment2) this.target;
                fragment.codeValid = s.length() == 6;
                fragment.updateVerifyButton();
                return;
            }
            case 9: {
                // The WeChat bind page's code: valid at its full six digits.
                SignInFragment fragment = (SignInFragment) this.target;
                fragment.codeValid = s.length() == 6;
                fragment.updateSubmitButton();
                return;
            }
            case 7:
            case 10:
                // The phone fields of those two pages: their checks take the text.
                ((Function1) this.target).invoke(s);
                return;
            default:
                return;
        }
    }
}
