/*
 * Inflates the verify-code layout, looks up its four required children in a fixed order and wraps
 * them, failing with the first missing id. The constructor then rewires the title bar binding so
 * that its title holds its root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.widgets.AlbumItemBinding;

import com.garlavio.R;
import com.garlavio.base.view.verifycodeedittext.VerifyCodeEditText;

/**
 * Binding of the verify-code screen (frgt_sign_in_verify_code): the code field, the resend button,
 * the hint under the title and the title bar.
 */
public final class VerifyCodeHolder {
    public final ConstraintLayout root;
    public final VerifyCodeEditText codeInput;
    public final TextView resendButton;
    public final TextView hintText;
    public final AlbumItemBinding titleBar;

    /**
     * Mutates the binding passed in: after construction titleBar.title holds titleBar.root,
     * replacing whatever AlbumItemBinding.bind stored there, and anything else holding that
     * binding sees the change.
     */
    public VerifyCodeHolder(ConstraintLayout rootView, VerifyCodeEditText codeInput, TextView resendButton, TextView hintText, AlbumItemBinding titleBar) {
        this.root = rootView;
        this.codeInput = codeInput;
        this.resendButton = resendButton;
        this.hintText = hintText;
        this.titleBar = titleBar;
        // the change-email code page reads the bar's title as the Title view itself
        titleBar.title = titleBar.root;
    }

    public static VerifyCodeHolder inflate(LayoutInflater inflater) {
        // Inflated without a parent, so no container's layout parameters are applied and the
        // caller must attach the holder's root itself.
        View view = inflater.inflate(R.layout.frgt_sign_in_verify_code, null, false);
        // missingId always names the lookup about to run, so whichever check fails first leaves
        // its own id here. For example, with code_input present and first_text absent, the
        // exception names first_text.
        int missingId = R.id.code_input;
        VerifyCodeEditText codeInput = ViewBindings.findChildViewById(view, R.id.code_input);
        if (codeInput != null) {
            missingId = R.id.first_text;
            TextView resendButton = ViewBindings.findChildViewById(view, R.id.first_text);
            if (resendButton != null) {
                missingId = R.id.second_text;
                TextView hintText = ViewBindings.findChildViewById(view, R.id.second_text);
                if (hintText != null) {
                    missingId = R.id.title_view;
                    View titleView = ViewBindings.findChildViewById(view, R.id.title_view);
                    if (titleView != null) {
                        return new VerifyCodeHolder((ConstraintLayout) view, codeInput, resendButton, hintText, AlbumItemBinding.bind(titleView));
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
