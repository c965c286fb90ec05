/*
 * Checks the two password fields on the final reset password screen as the user types. Mode 0
 * watches the new password, held in the binding's secondaryView. Any other mode watches the
 * confirmation, held in primaryView. Each sets or clears an error on its EditItem and writes the
 * activity's passwordEntered or confirmationEntered flag. Only onTextChanged does any work.
 */
package app.user.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.binding.HeaderHolder;
import com.garlavio.base.view.EditItem;
import com.garlavio.user.pages.ResetPasswordFinalActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ResetPasswordTextWatcher implements TextWatcher {
    public final int mode;
    public final ResetPasswordFinalActivity activity;

    public ResetPasswordTextWatcher(ResetPasswordFinalActivity resetPasswordFinalActivity, int n) {
        this.mode = n;
        this.activity = resetPasswordFinalActivity;
    }

    private final void validateNewPasswordEditable(Editable editable) {
    }

    private final void validateConfirmPasswordEditable(Editable editable) {
    }

    private final void handleBeforeChange(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void handleAfterChange(int n, int n2, int n3, CharSequence charSequence) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Every mode returns at once here, since the checks run in onTextChanged.
        switch (this.mode) {
            default: {
                return;
            }
            case 1:
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {
        // Nothing happens before a change in any mode.
        switch (this.mode) {
            default: {
                return;
            }
            case 1:
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {
        switch (this.mode) {
            case 0: {
                ResetPasswordFinalActivity activity = this.activity;
                // A valid length is 8 to 30 characters inclusive, with no trimming. Null or fewer
                // than 8 takes the last branch with the too-short error. Example: 7 fails, 8 and
                // 30 pass, and 31 gets the too-long error.
                if (charSequence != null && charSequence.length() >= 8) {
                    if (charSequence.length() > 30) {
                        HeaderHolder binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((EditItem) binding.secondaryView.first).setError(2131886754);
                        // Failing either length bound clears passwordEntered.
                        activity.passwordEntered = false;
                    } else {
                        HeaderHolder binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((EditItem) binding.secondaryView.first).setError(null);
                        // passwordEntered becomes true only when the field shows no error.
                        if (!activity.passwordEntered) {
                            activity.passwordEntered = true;
                        }
                    }
                } else {
                    HeaderHolder binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((EditItem) binding.secondaryView.first).setError(2131886755);
                    activity.passwordEntered = false;
                }
                // After the new password changes, the confirmation is compared with it again, but
                // only when the confirmation has a valid length. Otherwise the confirmation's
                // error and flag stay as they were. binding was already null-checked in every
                // branch above, which throws before reaching here.
                HeaderHolder confirmBinding = activity.binding;
                String confirmText = ((EditText) confirmBinding.primaryView.third).getText().toString();
                if (confirmText.length() >= 8 && confirmText.length() <= 30) {
                    // Example: a confirmation of abc12345 against a new password of abc12345
                    // clears the error, while abc12346 sets the mismatch error and clears
                    // confirmationEntered.
                    if (charSequence != null && confirmText.equals(charSequence.toString())) {
                        ((EditItem) confirmBinding.primaryView.first).setError(null);
                        activity.confirmationEntered = true;
                    } else {
                        ((EditItem) confirmBinding.primaryView.first).setError(2131886727);
                        activity.confirmationEntered = false;
                    }
                }
                return;
            }
            default:
        }
        // Any mode other than 0 checks the confirmation field with the same length rules, writing
        // to primaryView and confirmationEntered.
        ResetPasswordFinalActivity activity = this.activity;
        if (charSequence != null && charSequence.length() >= 8) {
            if (charSequence.length() > 30) {
                HeaderHolder binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((EditItem) binding.primaryView.first).setError(2131886754);
                // When the confirmation is too long, confirmationEntered is cleared without
                // comparing it to the password.
                activity.confirmationEntered = false;
            } else {
                String text = charSequence.toString();
                HeaderHolder binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The comparison is exact and case-sensitive, against the password field's text at
                // this moment. Mode 0 repeats this comparison when the new password changes and the
                // confirmation has a valid length.
                if (!Intrinsics.areEqual(text, ((EditText) binding.secondaryView.third).getText().toString())) {
                    HeaderHolder binding1 = activity.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((EditItem) binding1.primaryView.first).setError(2131886727);
                    activity.confirmationEntered = false;
                } else {
                    HeaderHolder binding1 = activity.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((EditItem) binding1.primaryView.first).setError(null);
                    if (!activity.confirmationEntered) {
                        activity.confirmationEntered = true;
                    }
                }
            }
        } else {
            HeaderHolder binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((EditItem) binding.primaryView.first).setError(2131886755);
            // Null or fewer than 8 characters gets the too-short error and clears the flag.
            activity.confirmationEntered = false;
        }
    }
}
