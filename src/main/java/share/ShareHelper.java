package share;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Shares a web page link to WeChat through the WeChat SDK: to a chat, or to Moments (the
 * timeline). Without an SDK client (the privacy policy not yet accepted) nothing is sent.
 */
public final class ShareHelper {

    private ShareHelper() {
    }

    public static void shareToChat(String title, String description, byte[] thumbData, String url, IWXAPI api) {
        share(title, description, thumbData, url, api, SendMessageToWX.Req.WXSceneSession);
    }

    public static void shareToTimeline(String title, String description, byte[] thumbData, String url, IWXAPI api) {
        share(title, description, thumbData, url, api, SendMessageToWX.Req.WXSceneTimeline);
    }

    private static void share(String title, String description, byte[] thumbData, String url, IWXAPI api, int scene) {
        if (api == null) {
            return;
        }
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = title;
        message.description = description;
        if (thumbData != null) {
            message.thumbData = thumbData;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        api.sendReq(req);
    }
}
