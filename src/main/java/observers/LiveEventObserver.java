package observers;

import android.content.Intent;

import com.garlavio.main.pages.MainActivity;
import com.garlavio.user.pages.SignInRouterActivity;

/**
 * Deferred work of the main screen, chosen by kind. Kind 5 (an intent with "go_signin"): opens the
 * sign-in route.
 */
public final class LiveEventObserver implements Runnable {
    public final MainActivity activity;
    public final int kind;
    public final Intent intent;

    public LiveEventObserver(MainActivity activity, int kind, Intent intent) {
        this.activity = activity;
        this.kind = kind;
        this.intent = intent;
    }

    @Override
    public void run() {
        if (this.kind == 5 && !this.activity.isFinishing()) {
            this.activity.startActivity(new Intent(this.activity, SignInRouterActivity.class));
        }
    }
}
