package app.ui2;

import android.view.View;

import app.home.flow.ReplyInputPresenter;

/**
 * Focus listener of an input, by kind. Kind 3: the reply input of a vote comment's replies page;
 * when its text field gains focus the presenter opens the keyboard, or sends a signed-out user to
 * sign in.
 */
public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public FocusChangeHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (this.kind == 3 && hasFocus) {
            ((ReplyInputPresenter) this.target).showKeyboard();
        }
    }
}
