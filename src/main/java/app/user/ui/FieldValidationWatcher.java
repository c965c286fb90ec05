/*
 * Validates the email field (mode 0) or the password field (any other mode) of AccountBindFragment
 * on each text change. For each change it sets or clears an inline error on that field's EditItem,
 * writes the matching validity flag on the fragment and calls updateButtonState. It then shows the
 * field's hint label while the text is non-empty and makes it INVISIBLE, keeping its space, when
 * the text is empty. Only onTextChanged does any work, and it reads the fragment's binding, so it
 * throws if the fragment's view has not been created.
 */
package app.user.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import app.forms.FormItemsBinding;
import app.dispatch3.ImagePreviewBinding;
import com.garlavio.base.view.EditItem;
import kotlin.jvm.internal.Intrinsics;

public final class FieldValidationWatcher implements TextWatcher {

    public FieldValidationWatcher(AccountBindFragment owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    /**
     * 0 selects the email rules; any other value selects the password rules.
     */
    public final int mode;

    public final AccountBindFragment owner;

    private final void handleBeforeText(final Editable editable) {
    }

    private final void handleAfterText(final Editable editable) {
    }

    private final void handleChanged(final int start, final int before, final int count, final CharSequence chars) {
    }

    private final void handleChange(final int start, final int before, final int count, final CharSequence chars) {
    }

    @Override
    public final void afterTextChanged(final Editable editable) {
        switch (mode) {
            case 0:
            default:
        }
    }

    @Override
    public final void beforeTextChanged( 
            final CharSequence charSequence,
            final int start,
            final int count,
            final int after) {
        switch (mode) {
            case 0:
            default:
        }
    }

    @Override
    public final void onTextChanged(final CharSequence chars,
            final int start,
            final int before,
            final int maxChar) {
        final int mode = this.mode;
        final AccountBindFragment owner = this.owner;
        // Worked lengths for the password rules: 7 characters or null text takes the under-8
        // branch and its error resource, 31 takes the over-30 branch with a different error
        // resource, and 8 through 30 clear the error.
        if (mode != 0) {
            // password field: 8 to 30 characters
            if (chars != null && chars.length() >= 8) {
                if (chars.length() > 30) {
                    final ImagePreviewBinding tooLongBinding = owner.binding;
                    if (tooLongBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((EditItem) ((FormItemsBinding) tooLongBinding.passwordForm).item).setError(2131886754);
                    owner.passwordValid = false;
                    owner.updateButtonState();
                } else {
                    final ImagePreviewBinding validBinding = owner.binding;
                    if (validBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((EditItem) ((FormItemsBinding) validBinding.passwordForm).item).setError(null);
                    // This guard only skips a redundant write; the flag is true afterwards either
                    // way, and updateButtonState still runs.
                    if (!owner.passwordValid) {
                        owner.passwordValid = true;
                    }
                    owner.updateButtonState();
                }
            } else {
                final ImagePreviewBinding tooShortBinding = owner.binding;
                if (tooShortBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((EditItem) ((FormItemsBinding) tooShortBinding.passwordForm).item).setError(2131886755);
                owner.passwordValid = false;
                owner.updateButtonState();
            }
            // Runs after every password branch, so the label is shown for any non-empty text, even
            // text that failed validation.
            final ImagePreviewBinding hintBinding = owner.binding;
            if (hintBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) ((FormItemsBinding) hintBinding.passwordForm).hintView).setVisibility(TextUtils.isEmpty(chars) ? View.INVISIBLE : View.VISIBLE);
            return;
        }
        // In the email branch, empty text, more than 50 characters and a failed pattern match each
        // set their own error resource and clear emailValid.
        if (chars != null && chars.length() != 0) {
            // The length limit is checked before the pattern, so a well-formed 51-character
            // address still fails, while exactly 50 characters goes on to the pattern check.
            if (chars.length() > 50) {
                final ImagePreviewBinding tooLongBinding = owner.binding;
                if (tooLongBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    ((EditItem) ((FormItemsBinding) tooLongBinding.emailForm).item).setError(2131886363);
                    owner.emailValid = false;
                    owner.updateButtonState();
                }
            } else {
                final String email = chars.toString();
                Intrinsics.checkNotNullParameter(email, "email");

                // matches() must cover the whole string, so leading or trailing spaces make the
                // platform email pattern fail.
                if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    final ImagePreviewBinding invalidBinding = owner.binding;
                    if (invalidBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    ((EditItem) ((FormItemsBinding) invalidBinding.emailForm).item).setError(2131886362);
                    owner.emailValid = false;
                    owner.updateButtonState();
                } else {
                    final ImagePreviewBinding validBinding = owner.binding;
                    if (validBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    ((EditItem) ((FormItemsBinding) validBinding.emailForm).item).setError(null);
                    if (!owner.emailValid) {
                        owner.emailValid = true;
                    }
                    owner.updateButtonState();
                }
            }
        } else {
            // Null or empty text takes this branch and also hides the hint label below.
            final ImagePreviewBinding emptyBinding = owner.binding;
            if (emptyBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                ((EditItem) ((FormItemsBinding) emptyBinding.emailForm).item).setError(2131886361);
                owner.emailValid = false;
                owner.updateButtonState();
            }
        }
        // Hint visibility depends only on whether the text is empty, whichever error branch ran
        // above.
        final ImagePreviewBinding hintBinding = owner.binding;
        if (hintBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            ((TextView) ((FormItemsBinding) hintBinding.emailForm).hintView).setVisibility(TextUtils.isEmpty(chars) ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
