package com.sina.weibo.sdk.api;

/**
 * Stand-in for the Weibo SDK's WeiboMultiMessage (com.sina.weibo.sdk; the real artifact is kept
 * out of the build): the message IWBAPI.shareMessage sends.
 */
public final class WeiboMultiMessage {
    public WebpageObject mediaObject;
}
