package app.user.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.garlavio.base.view.EditItem;
import com.garlavio.user.pages.ChangePasswordActivity;

import app.binding.VoteItemBinding;
import app.forms.FormItemsBinding;

/**
 * The change-password page's fields, chosen by kind: 0 the current password, 1 the confirmation,
 * 2 the new password. A password is taken at 8 to 30 characters (the field shows the short or long
 * error otherwise); the confirmation must also match the new password.
 */
public final class ChangePasswordTextWatcher implements TextWatcher {
    public final ChangePasswordActivity activity;
    public final int kind;

    public ChangePasswordTextWatcher(ChangePasswordActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        VoteItemBinding binding = this.activity.binding;
        FormItemsBinding item = (FormItemsBinding) (this.kind == 0 ? binding.c : this.kind == 1 ? binding.e : binding.b);
        String text = s.toString();
        boolean valid = text.length() >= 8 && text.length() <= 30;
        if (valid && this.kind == 1) {
            String fresh = ((EditText) ((FormItemsBinding) binding.b).editText).getText().toString();
            valid = text.equals(fresh);
            ((EditItem) item.root).setError(valid ? null : this.activity.getString(2131886727));
        } else {
            ((EditItem) item.root).setError(valid ? null : this.activity.getString(text.length() > 30 ? 2131886754 : 2131886755));
        }
        if (this.kind == 0) {
            this.activity.currentPasswordEntered = valid;
        } else if (this.kind == 1) {
            this.activity.confirmPasswordEntered = valid;
        } else {
            this.activity.newPasswordEntered = valid;
        }
    }
}
