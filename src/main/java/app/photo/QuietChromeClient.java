/*
 * Chrome client that can mute console output: in mode 2 every console message is reported as
 * handled, so WebView does not log it itself.
 */
package app.photo;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

public final class QuietChromeClient extends WebChromeClient {

    public final int mode;
    
    public QuietChromeClient(int i) {
        this.mode = i;
    }
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        switch (this.mode) {
            case 2:
                return true;
            default:
                return super.onConsoleMessage(consoleMessage);
        }
    }
}
