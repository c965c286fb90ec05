package watchers;

import android.text.Editable;
import android.text.TextWatcher;

import com.garlavio.invite.pages.VerifyInvitationCodeActivity;

import app.binding.EditBinding;
import app.home.flow.ReplyInputPresenter;

/**
 * One text watcher for several inputs; kind says whose input it watches and what an edit updates.
 * Only the text after the edit matters to them.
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
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (this.kind) {
            case 11:
                // The reply input of a vote comment's replies page: send is enabled while the
                // input holds text.
                ((EditBinding) ((ReplyInputPresenter) this.target).binding).sendButton.setEnabled(s.length() > 0);
                return;
            case 14:
                // The invitation code: submit is enabled while the input holds text.
                ((VerifyInvitationCodeActivity) this.target).updateSubmitButton();
                return;
            default:
                return;
        }
    }
}
