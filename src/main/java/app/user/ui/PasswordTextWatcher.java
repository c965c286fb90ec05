/*
 * Watches the password and confirmation fields of an AddPasswordActivity and keeps their error
 * messages and two flags current. Kind 0 first reruns the primary-field check on the primary text.
 * It then checks the length of its own text, setting the secondary item's error and the
 * isSubmitting flag. Any other kind checks length and then exact equality with the secondary text,
 * setting the primary item's error and the isVerified flag. Only onTextChanged does work; the
 * other callbacks are empty.
 */
package app.user.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.binding.CardHolder;
import com.garlavio.base.view.EditItem;
import com.garlavio.user.pages.AddPasswordActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PasswordTextWatcher implements TextWatcher {
    /**
     * Selects the branch in onTextChanged: 0 reports on the secondary item, any other value on the
     * primary one.
     */
    public final int kind;

    public final AddPasswordActivity activity;

    public PasswordTextWatcher(AddPasswordActivity addPasswordActivity, int i) {
        this.kind = i;
        this.activity = addPasswordActivity;
    }

    private void afterPasswordChanged(Editable editable) {
    }

    private void afterConfirmChanged(Editable editable) {
    }

    private void beforePasswordChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void beforeConfirmChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
            case 0: {
                AddPasswordActivity addPasswordActivity = this.activity;
                // The confirmation changed: the new password is checked against it again
                new PasswordTextWatcher(addPasswordActivity, 1).onTextChanged(((EditText) addPasswordActivity.binding.primaryView.editText).getText(), 0, 0, 0);
                // A valid length is 8 to 30 characters inclusive. Null or 7 characters gets one
                // error, 31 gets another, and 8 or 30 clears the error.
                if (charSequence != null && charSequence.length() >= 8) {
                    if (charSequence.length() > 30) {
                        CardHolder cardHolder = addPasswordActivity.binding;
                        // If binding was never set, this throws
                        // UninitializedPropertyAccessException; the throw null after it is never
                        // reached.
                        if (cardHolder == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((EditItem) cardHolder.secondaryView.editItem).setError(2131886754);
                        // Too long means not ready, so isSubmitting drops to false.
                        addPasswordActivity.isSubmitting = false;
                    } else {
                        CardHolder cardHolder = addPasswordActivity.binding;
                        if (cardHolder == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((EditItem) cardHolder.secondaryView.editItem).setError(null);
                        // The flag becomes true only on this path, so it reflects whether the last
                        // text checked here had a valid length.
                        if (!addPasswordActivity.isSubmitting) {
                            addPasswordActivity.isSubmitting = true;
                        }
                    }
                } else {
                    CardHolder cardHolder = addPasswordActivity.binding;
                    if (cardHolder == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((EditItem) cardHolder.secondaryView.editItem).setError(2131886755);
                    addPasswordActivity.isSubmitting = false;
                }
                return;
            }
            default: {
                AddPasswordActivity addPasswordActivity = this.activity;
                // Same length bounds as kind 0, but a valid length alone is not enough: the text
                // must also equal the secondary field's text.
                if (charSequence != null && charSequence.length() >= 8) {
                    if (charSequence.length() > 30) {
                        CardHolder cardHolder = addPasswordActivity.binding;
                        if (cardHolder == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((EditItem) cardHolder.primaryView.editItem).setError(2131886754);
                        // Over-long text shows the length error and clears isVerified, even if
                        // both fields are equal.
                        addPasswordActivity.isVerified = false;
                    } else {
                        String text = charSequence.toString();
                        CardHolder cardHolder = addPasswordActivity.binding;
                        if (cardHolder == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Exact, case-sensitive comparison without trimming. It re-runs when either
                        // field changes (kind 0 runs it for the secondary field).
                        if (!Intrinsics.areEqual(text, ((EditText) cardHolder.secondaryView.editText).getText().toString())) {
                            CardHolder cardHolder2 = addPasswordActivity.binding;
                            if (cardHolder2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((EditItem) cardHolder2.primaryView.editItem).setError(2131886727);
                            addPasswordActivity.isVerified = false;
                        } else {
                            CardHolder cardHolder2 = addPasswordActivity.binding;
                            if (cardHolder2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((EditItem) cardHolder2.primaryView.editItem).setError(null);
                            // isVerified ends true only after both the length check and the
                            // equality check pass.
                            if (!addPasswordActivity.isVerified) {
                                addPasswordActivity.isVerified = true;
                            }
                        }
                    }
                } else {
                    CardHolder cardHolder = addPasswordActivity.binding;
                    if (cardHolder == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((EditItem) cardHolder.primaryView.editItem).setError(2131886755);
                    // A short primary text clears isVerified before any comparison is made.
                    addPasswordActivity.isVerified = false;
                }
                return;
            }
        }
    }
}
