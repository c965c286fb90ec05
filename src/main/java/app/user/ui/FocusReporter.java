/*
 * Focus listener that calls AccountInfoActivity.trackEditClick when its field gains focus; mode 0
 * reports "nickname" and every other mode reports "aboutme".
 */
package app.user.ui;

import android.view.View;

import com.garlavio.user.pages.AccountInfoActivity;

public final class FocusReporter implements View.OnFocusChangeListener {
    public final int mode;
    public final AccountInfoActivity activity;

    public FocusReporter(AccountInfoActivity accountInfoActivity, int mode) {
        this.mode = mode;
        this.activity = accountInfoActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.mode) {
            case 0:
                // Losing focus reports nothing, so each entry into the field is counted once.
                if (hasFocus) {
                    AccountInfoActivity.trackEditClick("nickname");
                }
                return;
            default:
                if (hasFocus) {
                    AccountInfoActivity.trackEditClick("aboutme");
                }
                return;
        }
    }
}
