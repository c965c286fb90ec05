/*
 * Routes straight to SplashActivity, forwarding the is_from_signout extra (false when it is
 * missing or there is no intent), then finishes so it does not stay in the back stack.
 */
package com.garlavio.user.pages;

import android.content.Intent;
import android.os.Bundle;

import com.garlavio.splash.pages.SplashActivity;

public final class SignInRouterActivity extends Hilt_SignInRouterActivity {
    public static final int DEFAULT_INT = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        boolean fromSignOut;
        super.onCreate(bundle);
        Intent splashIntent = new Intent(this, SplashActivity.class);
        Intent intent = getIntent();
        if (intent != null) {
            fromSignOut = intent.getBooleanExtra("is_from_signout", false);
        } else {
            fromSignOut = false;
        }
        startActivity(splashIntent.putExtra("is_from_signout", fromSignOut));
        finish();
    }
}
