package eltezo.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.garlavio.base.page.DonnerActivity;

import java.lang.ref.WeakReference;

/**
 * A main-thread handler of a screen: messages sent to it reach the screen's handleMessage while the
 * screen is still there; posted runnables run as with any handler.
 */
public final class CallbackHandler extends Handler {
    private final WeakReference<DonnerActivity> activity;

    public CallbackHandler(DonnerActivity activity) {
        super(Looper.getMainLooper());
        this.activity = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        DonnerActivity screen = this.activity.get();
        if (screen != null) {
            screen.handleMessage(msg);
        }
    }
}
