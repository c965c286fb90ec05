package textwatchers;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;

import app.forms.FormItemsBinding;

import android.text.TextUtils;

import com.garlavio.base.view.EditItem;
import com.garlavio.ui.views.YYEditLayout;
import com.garlavio.user.pages.ResetPasswordInputEmailActivity;

/**
 * One text watcher for several fields, chosen by kind; each kind checks its field in onTextChanged
 * and records on its screen whether the text may be sent.
 * Kind 5: the email of ResetPasswordInputEmailActivity (not empty, at most 50 characters, an
 * email address), shown as the field's error and kept in emailEntered.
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
                    layout.clearView.setVisibility(TextUtils.isEmpty(s) ? 4 : 0);
                }
                return;
            }
            case 5: {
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
    }
}
