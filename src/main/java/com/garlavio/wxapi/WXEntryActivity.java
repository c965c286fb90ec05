/*
 * Receives callbacks from the WeChat open SDK. onCreate and onNewIntent hand each incoming intent
 * to the SDK with this activity as handler, and the SDK then calls onReq or onResp. Each callback
 * logs. onResp also forwards an auth code on the "wechat_login" event bus channel, and both
 * callbacks end with finish().
 */
package com.garlavio.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import listener.AvatarClickListener;

import logs.LogBuffer;

import app.logging.CodecAdapterFactory;

public final class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    public IWXAPI wxApi;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The false argument turns off signature checking in the SDK factory.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        new AvatarClickListener();
        WeakReference weakRef = new WeakReference(this);
        try {
            Intent intent = getIntent();
            if (wxApi != null) {
                // Handles the intent that launched the activity; any exception from the SDK is
                // printed instead of crashing the activity.
                wxApi.handleIntent(intent, (IWXAPIEventHandler) this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // The analytics helper sees the new intent first, and setIntent makes later getIntent
        // calls return it.
        PushAutoTrackHelper.onNewIntent(this, intent);
        super.onNewIntent(intent);
        setIntent(intent);
        IWXAPI api = wxApi;
        api.handleIntent(intent, (IWXAPIEventHandler) this);
    }

    @Override
    public final void onReq(BaseReq req) {
        // Type 1, an auth request, is only logged, and every request ends the activity.
        if (req.getType() == 1) {
            ArrayList entries = LogBuffer.entries;
            CodecAdapterFactory.log("onReq: sendAuth");
        }
        finish();
    }

    @Override
    public final void onResp(BaseResp resp) {
        String result;
        // Picks a fixed log text for the result code: 0, -2, -4 and -5 each have their own, and
        // any other code uses the default text.
        switch (resp.errCode) {
            case -5:
                result = "\u4e0d\u652f\u6301\u9519\u8bef";
                break;
            case -4:
                result = "\u53d1\u9001\u88ab\u62d2\u7edd";
                break;
            case -2:
                result = "\u53d1\u9001\u53d6\u6d88";
                break;
            case 0:
                result = "\u53d1\u9001\u6210\u529f";
                break;
            default:
                result = "\u53d1\u9001\u8fd4\u56de";
        }
        ArrayList entries = LogBuffer.entries;
        CodecAdapterFactory.log("onResp: result is " + result + ", type is " + resp.getType());
        // type 1 is an auth response carrying the login code
        if (resp.getType() == 1) {
            // For type 1 the response is read as SendAuth.Resp. Its code is posted whatever
            // errCode was, so subscribers to "wechat_login" get it after a cancel or denial too.
            String wechatCode = ((SendAuth.Resp) resp).code;
            CodecAdapterFactory.log("wechat code received");
            LiveEventBus.get("wechat_login").post(wechatCode);
        }

        finish();
    }
}
