/*
 * Each tap first reports a provider name through trackThirdPartyClick, then starts that provider's
 * flow with a client or launcher held by the activity, and always ends with
 * SensorsDataAutoTrackHelper.trackViewOnClick. Any mode other than 4, 5 or 6 takes the Reddit
 * path.
 */
package app.user.ui;

import android.content.Intent;
import android.view.View;

import com.garlavio.user.pages.AccountBindingActivity;
import com.garlavio.user.pages.SigninRedditActivity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import utils.ToastUtils;

/**
 * Taps on the linked-accounts screen's unbound rows, chosen by mode: 4 asks WeChat to authorize
 * (its answer arrives on the "wechat_login" bus), 5 opens Google's sign-in page, 6 asks Twitter to
 * authorize, 7 opens the Reddit authorization page; each answer binds the account through the
 * screen's view model.
 */
public final class LongClickListener implements View.OnClickListener {
    public final AccountBindingActivity activity;
    public final int mode;

    public LongClickListener(AccountBindingActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        AccountBindingActivity activity = this.activity;
        switch (this.mode) {
            case 4: {
                AccountBindingActivity.trackThirdPartyClick(activity, "Wechat");
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "33";
                // Without a WeChat API object, the tap is only tracked and no request is sent.
                if (activity.wxApi != null) {
                    activity.wxApi.sendReq(req);
                }
                break;
            }
            case 5:
                AccountBindingActivity.trackThirdPartyClick(activity, "Google");
                // The loading indicator is shown only when the launcher exists, just before
                // Google's intent is launched, so a null launcher leaves no indicator up.
                if (activity.thirdPartyLauncher != null) {
                    ToastUtils.showLoading(activity);
                    // Besides the default sign-in, the options ask for the email and the basic
                    // profile.
                    GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().requestProfile().build();
                    activity.thirdPartyLauncher.launch(GoogleSignIn.getClient(activity, options).getSignInIntent());
                }
                break;
            case 6:
                AccountBindingActivity.trackThirdPartyClick(activity, "Twitter");
                // Each tap stores a new TwitterAuthClient on the activity, replacing any earlier
                // one, before authorize starts; the callback is given the activity.
                activity.activityResultHandler = new TwitterAuthClient();
                activity.activityResultHandler.authorize(activity, new TwitterAuthCallback(0, activity));
                break;
            default:
                AccountBindingActivity.trackThirdPartyClick(activity, "Reddit");
                // The Reddit page is started through wechatLauncher, and when that launcher is
                // null nothing opens.
                if (activity.wechatLauncher != null) {
                    activity.wechatLauncher.launch(new Intent(activity, SigninRedditActivity.class));
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
