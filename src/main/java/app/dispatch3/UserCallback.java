package app.dispatch3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garlavio.base.page.DonnerActivity;

/**
 * Receiver of a screen, chosen by kind. Kind 4: WeChat's ACTION_REFRESH_WXAPP, on which the screen's
 * WeChat API registers the app again, as the WeChat SDK asks.
 */
public final class UserCallback extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public UserCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (this.kind == 4) {
            DonnerActivity activity = (DonnerActivity) this.target;
            if (activity.wxApi != null) {
                activity.wxApi.registerApp("YOUR_WECHAT_APP_ID");
            }
        }
    }
}
