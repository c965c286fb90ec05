/*
 * Validates the change-email form while the user types, with action choosing the field: 0 checks
 * the password and any other value checks the email. Each onTextChanged call sets or clears an
 * error on the matching EditItem in the activity's binding and writes the outcome to the
 * activity's passwordValid or emailValid flag. Only onTextChanged acts; the before and after
 * callbacks just read action. The activity's binding must be set before any text arrives, or the
 * watcher throws UninitializedPropertyAccessException.
 */
package app.user.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;

import app.binding.HeaderHolder;
import com.garlavio.base.view.EditItem;
import com.garlavio.user.pages.ChangeEmailPrepareActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ChangeEmailTextWatcher implements TextWatcher {
    /**
     * 0 applies the password rules (to the secondary input); any other value applies the email
     * rules (to the primary input).
     */
    public final int action;
    public final ChangeEmailPrepareActivity activity;

    public ChangeEmailTextWatcher(ChangeEmailPrepareActivity changeEmailPrepareActivity, int i10) {
        this.action = i10;
        this.activity = changeEmailPrepareActivity;
    }

    private final void afterPasswordChanged(Editable editable) {}

    private final void afterEmailChanged(Editable editable) {}

    private final void beforePasswordChanged(int i10, int i11, int i12, CharSequence charSequence) {}

    private final void beforeEmailChanged(int i10, int i11, int i12, CharSequence charSequence) {}

    @Override
    public final void afterTextChanged(Editable editable) {
        int i10 = this.action;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i10, int i11, int i12) {
        int i13 = this.action;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i10, int i11, int i12) {
        switch (this.action) {
            case 0:
                ChangeEmailPrepareActivity changeEmailPrepareActivity = this.activity;
                boolean longEnough = true;
                // The password length must be 8 to 30 inclusive: 7 characters fails here, 31 fails
                // the next check, and 8 and 30 both pass. A null sequence counts as too short.
                if (charSequence == null || charSequence.length() < 8) {
                    longEnough = false;
                }
                if (!longEnough) {
                    HeaderHolder headerHolder = changeEmailPrepareActivity.binding;
                    if (headerHolder != null) {
                        ((EditItem) headerHolder.secondaryView.item).setError(2131886755);
                        changeEmailPrepareActivity.passwordValid = false;
                        // break leaves the switch, and with it the method; it does not fall
                        // through into the email rules.
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (charSequence.length() > 30) {
                    HeaderHolder headerHolder2 = changeEmailPrepareActivity.binding;
                    if (headerHolder2 != null) {
                        ((EditItem) headerHolder2.secondaryView.item).setError(2131886754);
                        changeEmailPrepareActivity.passwordValid = false;
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    HeaderHolder headerHolder3 = changeEmailPrepareActivity.binding;
                    if (headerHolder3 != null) {
                        ((EditItem) headerHolder3.secondaryView.item).setError(null);
                        // The flag is written only when it changes, but either way it ends up true
                        // after a valid entry.
                        if (!changeEmailPrepareActivity.passwordValid) {
                            changeEmailPrepareActivity.passwordValid = true;
                            return;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                ChangeEmailPrepareActivity changeEmailPrepareActivity2 = this.activity;
                boolean empty = false;
                // Email rules run in order: not empty, at most 50 characters, then
                // Patterns.EMAIL_ADDRESS. The first rule that fails sets its own error and the
                // later ones are skipped, so a well-formed 51-character address still gets the
                // length error.
                if (charSequence == null || charSequence.length() == 0) {
                    empty = true;
                }
                if (empty) {
                    HeaderHolder headerHolder4 = changeEmailPrepareActivity2.binding;
                    if (headerHolder4 != null) {
                        ((EditItem) headerHolder4.primaryView.item).setError(2131886361);
                        changeEmailPrepareActivity2.emailValid = false;
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (charSequence.length() > 50) {
                    HeaderHolder headerHolder5 = changeEmailPrepareActivity2.binding;
                    if (headerHolder5 != null) {
                        ((EditItem) headerHolder5.primaryView.item).setError(2131886363);
                        changeEmailPrepareActivity2.emailValid = false;
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    String email = charSequence.toString();
                    Intrinsics.checkNotNullParameter(email, "email");
                    // matches() must cover the whole string, so leading or trailing spaces fail
                    // here, although the click handler trims the email before sending it.
                    if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        HeaderHolder headerHolder6 = changeEmailPrepareActivity2.binding;
                        if (headerHolder6 != null) {
                            ((EditItem) headerHolder6.primaryView.item).setError(2131886362);
                            changeEmailPrepareActivity2.emailValid = false;
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    HeaderHolder headerHolder7 = changeEmailPrepareActivity2.binding;
                    if (headerHolder7 != null) {
                        ((EditItem) headerHolder7.primaryView.item).setError(null);
                        if (!changeEmailPrepareActivity2.emailValid) {
                            changeEmailPrepareActivity2.emailValid = true;
                            return;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
