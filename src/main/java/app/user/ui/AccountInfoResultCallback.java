/*
 * Turns a result from the account info screen into an action on that activity, and the
 * constructor's mode decides how the single argument is read. Mode 0 reads it as a Boolean that
 * closes the activity when true. Any other mode reads it as an Integer code.
 */
package app.user.ui;

import com.garlavio.user.pages.AccountInfoActivity;
import utils.ToastUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AccountInfoResultCallback extends Lambda
implements Function1 {
    public final int mode;
    public final AccountInfoActivity activity;

    public AccountInfoResultCallback(AccountInfoActivity accountInfoActivity, int n) {
        super(1);
        this.mode = n;
        this.activity = accountInfoActivity;
    }

    @Override
    public final Object invoke(Object object) {
        Unit unit = Unit.INSTANCE;
        AccountInfoActivity accountInfoActivity = this.activity;
        switch (this.mode) {
            case 0: {
                // The cast and null check throw if the value is not a non-null Boolean. False
                // leaves the activity open.
                Boolean finished = (Boolean) object;
                Intrinsics.checkNotNull(finished);
                if (finished.booleanValue()) {
                    accountInfoActivity.finish();
                }
                return unit;
            }
            default: {
                Integer code = (Integer) object;
                // Code 101 saves the profile and -1 hides the keyboard. Null or any other code
                // does nothing, and both modes return Unit.
                if (code != null && code.intValue() == 101) {
                    int companion = AccountInfoActivity.Companion;
                    accountInfoActivity.saveProfile();
                } else if (code != null && code.intValue() == -1) {
                    ToastUtils.hideKeyboard(accountInfoActivity);
                }
                return unit;
            }
        }
    }
}
