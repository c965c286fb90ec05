/*
 * Zero-argument callbacks for the profile screen, one object per action code. Action 0 reloads the
 * profile with true. Action 1 opens the post editor with an empty group_id when a user is logged
 * in. Action 2 clears the overlay, shows loading and reloads. Action 3 returns the ViewModelStore,
 * and any other value returns the default CreationExtras for a view-model lazy. Actions 0 to 2
 * return Unit.
 */
package app.user.ui;

import android.content.Intent;

import app.core.AppUtils;
import app.common2.UserSession;
import utils.ToastUtils;
import com.garlavio.post.pages.EditPostActivity;
import com.garlavio.user.pages.MyProfileActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MyProfileActionLambda extends Lambda implements Function0 {
    public final int action;
    public final MyProfileActivity activity;

    public MyProfileActionLambda(MyProfileActivity myProfileActivity, int i10) {
        super(0);
        this.action = i10;
        this.activity = myProfileActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MyProfileActivity myProfileActivity = this.activity;
        switch (this.action) {
            case 0:
                myProfileActivity.getViewModel().loadProfile(true);
                return unit;
            case 1:
                // When no user is logged in, nothing opens and Unit is still returned.
                if (UserSession.isLoggedIn()) {
                    Intent intent = new Intent(myProfileActivity, EditPostActivity.class);
                    // An empty string is put as group_id, so the extra is present with a non-null
                    // value.
                    intent.putExtra("group_id", "");
                    myProfileActivity.startActivity(intent);
                }
                return unit;
            case 2:
                // The overlay is cleared and loading shown before both reload calls, and each call is passed
                // false.
                AppUtils.clearActivityOverlay(myProfileActivity);
                ToastUtils.showLoading(myProfileActivity, 2131296828);
                myProfileActivity.getViewModel().loadProfile(false);
                myProfileActivity.getViewModel().refreshProfile(false);
                return unit;
            case 3:
                return myProfileActivity.getViewModelStore();
            default:
                return myProfileActivity.getDefaultViewModelCreationExtras();
        }
    }
}
