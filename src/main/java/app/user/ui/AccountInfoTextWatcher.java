/*
 * Watches two text fields on the account info screen, and the mode picks the rule. Mode 0 checks
 * the nickname as it changes and sets the activity's isDirty flag. Any other mode keeps a
 * character counter for the introduction. Both paths read the activity's binding, write into its
 * form views and end by calling updateSaveButton. The binding must be initialised before any text
 * change arrives, or the access throws.
 */
package app.user.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import app.binding.BindingHolder;
import com.garlavio.base.view.EditItem;
import com.garlavio.user.pages.AccountInfoActivity;
import app.forms.FormItemsBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Arrays;

public final class AccountInfoTextWatcher implements TextWatcher {
    public final int mode;
    public final AccountInfoActivity activity;

    public AccountInfoTextWatcher(AccountInfoActivity accountInfoActivity, int n) {
        this.mode = n;
        this.activity = accountInfoActivity;
    }

    private final void handleEditable(Editable editable) {
    }

    private final void handleBeforeChange(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void handleAfterChange(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void handleChange(int n, int n2, int n3, CharSequence charSequence) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Mode 0 ignores this callback, because its work happens in onTextChanged.
        switch (this.mode) {
            case 0: {
                return;
            }
            default:
        }
        AccountInfoActivity accountInfoActivity = this.activity;
        BindingHolder binding = accountInfoActivity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // A null Editable counts as zero characters, so the counter shows 0/100. The count is the
        // raw length with spaces included. Example: 37 typed characters show 37/100. The watcher
        // itself does not stop input past 100.
        int n = 0;
        String text;
        if (editable != null && (text = editable.toString()) != null) {
            n = text.length();
        }
        ((TextView) binding.introCountText).setText(n + "/100");
        accountInfoActivity.updateSaveButton();
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {
        // No mode does anything before a change, since both branches return at once.
        switch (this.mode) {
            default: {
                return;
            }
            case 1:
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {
        // Only mode 0 checks the nickname here. Other modes return without touching it.
        switch (this.mode) {
            default: {
                return;
            }
            case 0:
        }
        AccountInfoActivity accountInfoActivity = this.activity;
        // Length is measured after trimming, so a value of only spaces counts as blank and takes
        // the last branch.
        if (charSequence != null && StringsKt.trim(charSequence).length() != 0) {
            // More than 40 trimmed characters shows an error formatted from a string resource with
            // 40 as its argument, and clears isDirty. Example: 41 characters fail and 40 pass.
            if (StringsKt.trim(charSequence).length() > 40) {
                BindingHolder binding = accountInfoActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                EditItem editItem = (EditItem) ((FormItemsBinding) binding.nickNameItem).item;
                String string = accountInfoActivity.getResources().getString(2131886706);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                Object[] objectArray = new Object[]{40};
                editItem.setError(String.format(string, Arrays.copyOf(objectArray, objectArray.length)));
                accountInfoActivity.isDirty = false;
            } else {
                BindingHolder binding = accountInfoActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((EditItem) ((FormItemsBinding) binding.nickNameItem).item).setError(null);
                // A name of valid length clears the error and sets isDirty to true.
                if (!accountInfoActivity.isDirty) {
                    accountInfoActivity.isDirty = true;
                }
            }
        } else {
            // Null or blank input gets its own error resource and clears isDirty.
            BindingHolder binding = accountInfoActivity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((EditItem) ((FormItemsBinding) binding.nickNameItem).item).setError(2131886705);
            accountInfoActivity.isDirty = false;
        }
        int companion = AccountInfoActivity.Companion;
        // This runs after every branch, so the save button is refreshed after isDirty has just
        // been written.
        accountInfoActivity.updateSaveButton();
    }
}
