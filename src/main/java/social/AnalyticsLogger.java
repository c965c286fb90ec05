package social;

import com.sina.weibo.sdk.openapi.IWBAPI;

/**
 * The Weibo SDK instance, created and registered by MainActivity once the privacy policy allows it.
 */
public final class AnalyticsLogger {
    public static IWBAPI weiboApi;

    private AnalyticsLogger() {
    }
}
