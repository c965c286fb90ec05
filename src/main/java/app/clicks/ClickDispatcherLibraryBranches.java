package app.clicks;

// Left out of the build (see README): the cases of ClickDispatcher that were Material's own code,
// which R8 had merged into that class, kept here as they were decompiled: the text field end icons
// (clear text, dropdown menu, password toggle). Material's TextInputLayout does this work itself;
// nothing in the app constructs these cases.

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

final class ClickDispatcherLibraryBranches {
    public final void onClick(View view) {
        Object target = null;
        switch (0) {
            case 7: {
                com.google.android.material.textfield.b delegate = (com.google.android.material.textfield.b) target;
                EditText editText = delegate.i;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        // The text is cleared in place, and q() runs only when an EditText is
                        // present.
                        text.clear();
                    }
                    delegate.q();
                }
                // Cases 7 to 9 return without the tracking call that the other cases make.
                return;
            }
            case 8:
                ((com.google.android.material.textfield.d_2) target).u();
                return;
            case 9: {
                com.google.android.material.textfield.j_2 delegate = (com.google.android.material.textfield.j_2) target;
                TextView field = delegate.f;
                if (field != null) {
                    // The caret position is read before the transformation changes and put back
                    // afterwards, so toggling visibility keeps the cursor in place. A value of -1
                    // means there is no selection, and it is not restored.
                    int selectionEnd = field.getSelectionEnd();
                    TextView current = delegate.f;
                    // A field that currently masks with PasswordTransformationMethod is switched
                    // to plain text. Any other state becomes masked.
                    if (current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        delegate.f.setTransformationMethod(null);
                    } else {
                        delegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        delegate.f.setSelection(selectionEnd);
                    }
                    delegate.q();
                }
                return;
            }
        }
    }
}
