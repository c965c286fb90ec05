package app.support;

import app.photo.BackPressResultCallback;
import app.photo.ConditionCheck;
import app.photo.WebViewFragment;
import app.user.ui.TaskRunnable;

/**
 * The back press of a screen that shows a web page (kind 2: WebViewFragment): the page is asked
 * first (its onBackPress handler); when it does not answer within 50 ms, or the call fails, the
 * fragment goes back itself.
 */
public final class BackPressCallback implements ConditionCheck {
    public final int kind;
    public final Object target;

    public BackPressCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean check() {
        WebViewFragment fragment = (WebViewFragment) this.target;
        try {
            // Set before the call, so an answer from the page already sees a press in progress.
            fragment.pendingReload = true;
            fragment.getWebView().callHandler("onBackPress", null, new BackPressResultCallback(1, fragment));
            fragment.getWebView().postDelayed(new TaskRunnable(16, fragment), 50L);
        } catch (Exception e) {
            fragment.pendingReload = false;
            WebViewFragment.navigateBack(fragment);
        }
        return true;
    }
}
