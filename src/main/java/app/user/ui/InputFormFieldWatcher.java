/*
 * The owning form passes itself and a variant, and each onTextChanged call picks one field's
 * branch, checks the text against length and format rules, and writes the result into the form's
 * state. The phone branch works on binding.second, email on binding.first and password on
 * binding.third. Each branch either sets that field's error or hides its error view, updates the
 * form's matching flag (phoneFilled, codeFilled or passwordFilled), and then calls
 * updateSubmitButton. Every branch dereferences form.binding, so the text must not change before
 * the binding is set.
 */
package app.user.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import com.garlavio.base.view.EditItem;

import java.util.Arrays;

import app.forms.FormItemsBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Validates one form field per instance as the user types. It updates that field's error text, its
 * filled flag and the submit button.
 */
public final class InputFormFieldWatcher implements TextWatcher {
    // 0: phone field, 1: email field, otherwise: password field
    public final int variant;
    /**
     * The form whose binding and flags are written; apart from this and the variant, the watcher
     * keeps no state of its own.
     */
    public final InputFormFragment form;

    /**
     * The variant is fixed here, so one instance serves exactly one field, and a form with three
     * fields needs three instances.
     */
    public InputFormFieldWatcher(InputFormFragment inputFormFragment, int i) {
        this.variant = i;
        this.form = inputFormFragment;
    }

    // Unused no-op handlers
    private final void afterPhoneChanged(Editable editable) {}

    private final void afterEmailChanged(Editable editable) {}

    private final void afterPasswordChanged(Editable editable) {}

    private final void beforePhoneChanged(int i, int i2, int i3, CharSequence charSequence) {}

    private final void beforeEmailChanged(int i, int i2, int i3, CharSequence charSequence) {}

    private final void beforePasswordChanged(int i, int i2, int i3, CharSequence charSequence) {}

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // Nothing happens before or after a change; only onTextChanged validates.
        int i = this.variant;
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int i4 = this.variant;
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Any variant other than 0 or 1, including negative values, takes the password rules.
        switch (this.variant) {
            case 0:
                InputFormFragment inputFormFragment = this.form;
                // Phone field: null or whitespace-only text is an error. Trimming applies only to
                // this empty check, so the 40-character limit below counts spaces.
                if (charSequence == null || StringsKt.trim(charSequence).length() == 0) {
                    FormItemsBinding formItemsBinding2 = inputFormFragment.binding;
                    // A null binding throws through throwUninitializedPropertyAccessException; the
                    // throw null that follows only ends the branch, since the call before it
                    // already throws.
                    if (formItemsBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((EditItem) ((FormItemsBinding) formItemsBinding2.second).first).setError(2131886705);
                    // The flag is cleared before updateSubmitButton runs, so that call sees the
                    // field as unfilled.
                    inputFormFragment.phoneFilled = false;
                    inputFormFragment.updateSubmitButton();
                } else if (charSequence.length() > 40) {
                    FormItemsBinding formItemsBinding3 = inputFormFragment.binding;
                    if (formItemsBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    EditItem editItem = (EditItem) ((FormItemsBinding) formItemsBinding3.second).first;
                    // The resource string is used as a format pattern, and 40 is passed to it
                    // separately from the check above, so changing the limit means changing both
                    // literals.
                    String string = inputFormFragment.getResources().getString(2131886706);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    editItem.setError(String.format(string, Arrays.copyOf(new Object[]{40}, 1)));
                    inputFormFragment.phoneFilled = false;
                    inputFormFragment.updateSubmitButton();
                } else {
                    // A valid value hides the error text with INVISIBLE (4), which keeps its
                    // layout space, and marks the field as filled.
                    FormItemsBinding formItemsBinding4 = inputFormFragment.binding;
                    if (formItemsBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) ((FormItemsBinding) formItemsBinding4.second).second).setVisibility(View.INVISIBLE);
                    // The flag is set only when it is unset, so it stays true across further valid
                    // keystrokes, while updateSubmitButton still runs on every change.
                    if (!inputFormFragment.phoneFilled) {
                        inputFormFragment.phoneFilled = true;
                    }
                    inputFormFragment.updateSubmitButton();
                }
                // This runs after every branch. The fourth view is shown (0) whenever there is any
                // text and hidden (4) when there is none, regardless of validity, so
                // whitespace-only text still shows it.
                FormItemsBinding formItemsBinding5 = inputFormFragment.binding;
                if (formItemsBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) ((FormItemsBinding) formItemsBinding5.second).fourth).setVisibility(TextUtils.isEmpty(charSequence) ? View.INVISIBLE : View.VISIBLE);
                return;
            // Email field: errors are set on binding.first.first, and the filled state is stored
            // in codeFilled.
            case 1:
                InputFormFragment inputFormFragment2 = this.form;
                // Email field: unlike the phone field, nothing is trimmed, so whitespace-only text
                // reaches the pattern check and fails there.
                if (charSequence == null || charSequence.length() == 0) {
                    // Only null or an empty string takes this branch; a single space goes on to
                    // the pattern match.
                    FormItemsBinding formItemsBinding6 = inputFormFragment2.binding;
                    if (formItemsBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((EditItem) ((FormItemsBinding) formItemsBinding6.first).first).setError(2131886361);
                    inputFormFragment2.codeFilled = false;
                    inputFormFragment2.updateSubmitButton();
                } else if (charSequence.length() > 50) {
                    FormItemsBinding formItemsBinding7 = inputFormFragment2.binding;
                    if (formItemsBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((EditItem) ((FormItemsBinding) formItemsBinding7.first).first).setError(2131886363);
                    inputFormFragment2.codeFilled = false;
                    inputFormFragment2.updateSubmitButton();
                } else {
                    // charSequence is non-null here because the null case was taken above, so
                    // valueOf returns its text.
                    String email = String.valueOf(charSequence);
                    Intrinsics.checkNotNullParameter(email, "email");
                    // Android's Patterns.EMAIL_ADDRESS decides validity. A match clears the error
                    // and sets codeFilled, which serves as this field's filled flag.
                    if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        FormItemsBinding formItemsBinding8 = inputFormFragment2.binding;
                        if (formItemsBinding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((TextView) ((FormItemsBinding) formItemsBinding8.first).second).setVisibility(View.INVISIBLE);
                        if (!inputFormFragment2.codeFilled) {
                            inputFormFragment2.codeFilled = true;
                        }
                        inputFormFragment2.updateSubmitButton();
                    } else {
                        // A value that does not match, such as "name@", gets a third error
                        // resource, different from the empty and too-long ones.
                        FormItemsBinding formItemsBinding9 = inputFormFragment2.binding;
                        if (formItemsBinding9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((EditItem) ((FormItemsBinding) formItemsBinding9.first).first).setError(2131886362);
                        inputFormFragment2.codeFilled = false;
                        inputFormFragment2.updateSubmitButton();
                    }
                }
                // The fourth view follows emptiness only, so "abc" shows it even though "abc"
                // fails the pattern.
                FormItemsBinding formItemsBinding10 = inputFormFragment2.binding;
                if (formItemsBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) ((FormItemsBinding) formItemsBinding10.first).fourth).setVisibility(TextUtils.isEmpty(charSequence) ? View.INVISIBLE : View.VISIBLE);
                return;
            // Password field: its error, filled flag and views live under binding.third.
            default:
                InputFormFragment inputFormFragment3 = this.form;
                // Password field: null or fewer than 8 characters is an error, so 8 to 30
                // characters inclusive pass. For example, 7 fails, 30 passes and 31 fails. Spaces
                // count, since nothing is trimmed.
                if (charSequence == null || charSequence.length() < 8) {
                    // Only length is checked, so eight characters such as "abcdefgh" pass, with no
                    // test of character kinds.
                    FormItemsBinding formItemsBinding11 = inputFormFragment3.binding;
                    if (formItemsBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((EditItem) ((FormItemsBinding) formItemsBinding11.third).first).setError(2131886755);
                    inputFormFragment3.passwordFilled = false;
                    inputFormFragment3.updateSubmitButton();
                } else if (charSequence.length() > 30) {
                    FormItemsBinding formItemsBinding12 = inputFormFragment3.binding;
                    if (formItemsBinding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((EditItem) ((FormItemsBinding) formItemsBinding12.third).first).setError(2131886754);
                    inputFormFragment3.passwordFilled = false;
                    inputFormFragment3.updateSubmitButton();
                } else {
                    // Within range, the error view binding.third.second is hidden and
                    // passwordFilled is set.
                    FormItemsBinding formItemsBinding13 = inputFormFragment3.binding;
                    if (formItemsBinding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) ((FormItemsBinding) formItemsBinding13.third).second).setVisibility(View.INVISIBLE);
                    if (!inputFormFragment3.passwordFilled) {
                        inputFormFragment3.passwordFilled = true;
                    }
                    inputFormFragment3.updateSubmitButton();
                }
                // As for the other fields, the fourth view depends only on whether there is any
                // text.
                FormItemsBinding formItemsBinding14 = inputFormFragment3.binding;
                // As in the other branches, this last write happens after updateSubmitButton, so
                // the submit state is settled before the fourth view changes.
                if (formItemsBinding14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) ((FormItemsBinding) formItemsBinding14.third).fourth).setVisibility(TextUtils.isEmpty(charSequence) ? View.INVISIBLE : View.VISIBLE);
                return;
        }
    }
}
