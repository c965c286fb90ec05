package com.sina.weibo.sdk.api;

/**
 * Stand-in for the Weibo SDK's WebpageObject (com.sina.weibo.sdk; the real artifact is kept out
 * of the build): a shared web page, with its thumbnail bytes and the text posted with it.
 */
public final class WebpageObject {
    public String identify;
    public String title;
    public String description;
    public byte[] thumbData;
    public String actionUrl;
    public String defaultText;
}
