package jsbridge;

import android.webkit.ValueCallback;

import app.jsbridge.BridgeQueueFetcher;

/**
 * The result of a script the web view evaluated: the page's message queue goes to the fetcher
 * (none for scripts whose result is not needed).
 */
public final class BridgeMessageCallback implements ValueCallback<String> {
    public final BridgeQueueFetcher fetcher;

    public BridgeMessageCallback(BridgeQueueFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public void onReceiveValue(String value) {
        if (this.fetcher != null) {
            this.fetcher.onQueue(value);
        }
    }
}
