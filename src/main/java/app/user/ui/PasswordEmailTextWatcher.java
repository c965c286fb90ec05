/*
 * Validates the password or email field of AddEmailPrepareActivity as the user types, with the
 * mode picking the field. Only onTextChanged acts. It shows or clears an error on the field's
 * EditItem and stores the outcome in an activity flag, isSubmitting for the password and
 * isVerified for the email, so the flag follows the latest text. The activity's binding must be
 * set before typing starts, or the watcher throws UninitializedPropertyAccessException.
 */
package app.user.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;

import app.binding.CardHolder;
import com.garlavio.base.view.EditItem;
import com.garlavio.user.pages.AddEmailPrepareActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PasswordEmailTextWatcher implements TextWatcher {
    // 0 validates the password field, any other value the email field
    public final int mode;
    public final AddEmailPrepareActivity activity;

    public PasswordEmailTextWatcher(AddEmailPrepareActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    private final void afterPasswordChanged(Editable editable) {}

    private final void afterEmailChanged(Editable editable) {}

    private final void beforePasswordChanged(int start, int count, int after, CharSequence s) {}

    private final void beforeEmailChanged(int start, int count, int after, CharSequence s) {}

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (mode) {
            case 0: {
                // password
                if (s == null || s.length() < 8) {
                    // Reached for null text or fewer than 8 characters. For example, "abc1234" has
                    // length 7, so it gets the too-short error and isSubmitting becomes false.
                    CardHolder cardHolder = activity.binding;
                    if (cardHolder == null) {
                        // An unset binding makes this throw UninitializedPropertyAccessException,
                        // so the throw null that follows is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((EditItem) cardHolder.passwordLayout.rootView).setError(2131886755);
                    activity.isSubmitting = false;
                } else if (s.length() > 30) {
                    // More than 30 characters, for example 31, gets a separate error, so accepted
                    // passwords have 8 to 30 characters inclusive.
                    CardHolder cardHolder = activity.binding;
                    if (cardHolder == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((EditItem) cardHolder.passwordLayout.rootView).setError(2131886754);
                    activity.isSubmitting = false;
                } else {
                    CardHolder cardHolder = activity.binding;
                    if (cardHolder == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((EditItem) cardHolder.passwordLayout.rootView).setError(null);
                    // The flag is written only when it is not already true; either way, a valid
                    // length leaves it true.
                    if (activity.isSubmitting) {
                        return;
                    }
                    activity.isSubmitting = true;
                }
                return;
            }
            default: {
                // email
                if (s == null || s.length() == 0) {
                    // Null or empty text is caught first, before the length and pattern checks
                    // run.
                    CardHolder cardHolder = activity.binding;
                    if (cardHolder == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((EditItem) cardHolder.emailLayout.rootView).setError(2131886361);
                    activity.isVerified = false;
                } else if (s.length() > 50) {
                    // Text over 50 characters is rejected before the pattern runs, so
                    // Patterns.EMAIL_ADDRESS only ever sees 1 to 50 characters.
                    CardHolder cardHolder = activity.binding;
                    if (cardHolder == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((EditItem) cardHolder.emailLayout.rootView).setError(2131886363);
                    activity.isVerified = false;
                } else if (!Patterns.EMAIL_ADDRESS.matcher(s.toString()).matches()) {
                    CardHolder cardHolder = activity.binding;
                    if (cardHolder == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((EditItem) cardHolder.emailLayout.rootView).setError(2131886362);
                    activity.isVerified = false;
                } else {
                    CardHolder cardHolder = activity.binding;
                    if (cardHolder == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((EditItem) cardHolder.emailLayout.rootView).setError(null);
                    if (activity.isVerified) {
                        return;
                    }
                    activity.isVerified = true;
                }
                return;
            }
        }
    }

}
