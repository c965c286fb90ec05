package share;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

/**
 * The QQ SDK instance, created by MainActivity once the privacy policy allows it, and the link
 * shares to a QQ friend or to Qzone through it. Without an instance nothing is sent.
 */
public final class FragmentViewModelUtils {
    public static Tencent tencent;

    private FragmentViewModelUtils() {
    }

    public static void shareToQQ(Activity activity, String title, String summary, String imageUrl, String targetUrl, IUiListener listener) {
        if (tencent == null) {
            return;
        }
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", summary);
        params.putString("targetUrl", targetUrl);
        params.putString("imageUrl", imageUrl);
        tencent.shareToQQ(activity, params, listener);
    }

    public static void shareToQzone(Activity activity, String title, String summary, String imageUrl, String targetUrl, IUiListener listener) {
        if (tencent == null) {
            return;
        }
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", summary);
        params.putString("targetUrl", targetUrl);
        ArrayList<String> images = new ArrayList<>();
        if (imageUrl != null) {
            images.add(imageUrl);
        }
        params.putStringArrayList("imageUrl", images);
        tencent.shareToQzone(activity, params, listener);
    }
}
