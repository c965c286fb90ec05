package app.user.ui;

import android.content.DialogInterface;

import com.garlavio.user.pages.AccountInfoActivity;

/**
 * The profile form's avatar source list: item 0 takes a photo with the camera, item 1 picks one from
 * the album, in the order AccountInfoClickListener lists them.
 */
public final class AvatarSourceClickListener implements DialogInterface.OnClickListener {
    public final AccountInfoActivity activity;

    public AvatarSourceClickListener(AccountInfoActivity accountInfoActivity) {
        this.activity = accountInfoActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            this.activity.captureAvatar();
        } else {
            this.activity.chooseAvatar();
        }
    }
}
