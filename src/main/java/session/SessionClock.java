package session;

import com.sina.weibo.sdk.openapi.SdkListener;

import logs.LogBuffer;

/**
 * Result of registering the app with the Weibo SDK: logged, nothing else depends on it.
 */
public final class SessionClock implements SdkListener {
    @Override
    public void onInitSuccess() {
        LogBuffer.logger.debug("weibo sdk ready");
    }

    @Override
    public void onInitFailure(Exception e) {
        LogBuffer.log(e, "weibo sdk init failed");
    }
}
