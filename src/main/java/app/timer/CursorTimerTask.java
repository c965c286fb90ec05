/*
 * The constructor used fixes the kind, and the single target field holds either a weak reference
 * or the view itself. run casts target according to kind, so the two fields must stay in step.
 */
package app.timer;

import kotlin.jvm.internal.Intrinsics;

import android.os.Handler;

import com.garlavio.base.view.verifycodeedittext.VerifyCodeEditText;

import eltezo.ui.CallbackHandler;

import java.lang.ref.WeakReference;
import java.util.TimerTask;

/**
 * Kind 0 sends an empty message to a weakly held handler; kind 1 toggles the
 * cursor of a verify-code field and redraws it.
 */
public final class CursorTimerTask extends TimerTask {
    public final Object target;
    public final int kind;

    public CursorTimerTask(CallbackHandler callbackHandler) {
        super();
        this.kind = 0;
        Intrinsics.checkNotNullParameter(callbackHandler, "handler");
        // The weak reference stops a pending timer from keeping the handler alive; once the
        // handler is collected, run sends nothing.
        this.target = new WeakReference(callbackHandler);
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Handler handler = ((WeakReference<Handler>) this.target).get();
                if (handler != null) {
                    handler.sendEmptyMessage(0);
                    return;
                }
                return;
            default:
                VerifyCodeEditText verifyCodeEditText = (VerifyCodeEditText) this.target;
                verifyCodeEditText.cursorVisible = !verifyCodeEditText.cursorVisible;
                // postInvalidate is used instead of invalidate because a java.util.Timer runs its
                // tasks on its own background thread, not the UI thread.
                verifyCodeEditText.postInvalidate();
                return;
        }
    }

    public CursorTimerTask(VerifyCodeEditText verifyCodeEditText) {
        super();
        this.kind = 1;
        this.target = verifyCodeEditText;
    }
}
