/*
 * Bridge response handler that writes data sent back from the web page to the debug log. The label
 * depends on the kind given at construction: 0 for app hide, 1 for app show and any other value
 * for player progress.
 */
package app.photo;

import app.logging.CodecAdapterFactory;
import jsbridge.BridgeResponse;
import logs.LogBuffer;

import java.util.ArrayList;

public final class WebMessageListener implements BridgeResponse {

    public final int kind;

    public WebMessageListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onResult(Object data) {
        ArrayList list;
        switch (this.kind) {
            case 0:
                list = LogBuffer.entries;
                // String concatenation converts data, so a null response is logged as the word
                // null.
                CodecAdapterFactory.logDebug("onAppHide: data from web is :" + data);
                break;
            case 1:
                list = LogBuffer.entries;
                CodecAdapterFactory.logDebug("onAppShow: data from web is :" + data);
                break;
            default:
                list = LogBuffer.entries;
                CodecAdapterFactory.logDebug("onPlayerProcess: data from web is :" + data);
                break;
        }
    }
}
